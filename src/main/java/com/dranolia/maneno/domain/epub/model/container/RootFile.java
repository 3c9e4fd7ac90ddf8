/*
 * Maps one rootfile element of the container. Simple XML fills the two attributes, and because
 * strict is false it ignores any other attributes or children.
 */
package com.dranolia.maneno.domain.epub.model.container;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * One rootfile entry of the container: a package document path and its media type.
 */
@Root(name = "rootfile", strict = false)
public class RootFile {

    /**
     * This attribute is required, so reading a rootfile without full-path fails instead of leaving
     * this field null.
     */
    @Attribute(name = "full-path")
    private String fullPath;

    /**
     * This attribute is optional, so the field is null when it is absent.
     */
    @Attribute(name = "media-type", required = false)
    private String mediaType;

    public String getFullPath() {
        return fullPath;
    }

    public void setFullPath(String fullPath) {
        this.fullPath = fullPath;
    }

    public String getMediaType() {
        return mediaType;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }
}
