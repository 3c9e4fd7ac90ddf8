/*
 * Maps one manifest item element. The id and href attributes are required, so an item missing
 * either one fails the read, while media-type and media-overlay stay null when absent.
 */
package com.dranolia.maneno.domain.epub.model.opf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A manifest item: a file of the book with its id and media type.
 */
@Root(name = "item", strict = false)
public class Item {

    @Attribute(name = "id")
    private String id;

    /**
     * Kept exactly as written in the manifest. Nothing here resolves it against the location of
     * the package document.
     */
    @Attribute(name = "href")
    private String href;

    @Attribute(name = "media-type", required = false)
    private String mediaType;

    @Attribute(name = "media-overlay", required = false)
    private String mediaOverlay;

    public String getId() {
        return id;
    }

    public String getHref() {
        return href;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaOverlay() {
        return mediaOverlay;
    }
}
