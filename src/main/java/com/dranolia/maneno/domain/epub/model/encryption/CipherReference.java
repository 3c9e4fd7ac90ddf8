/*
 * Maps a CipherReference element and ties it to the xmlenc namespace under the prefix enc. Only
 * the URI attribute is kept.
 */
package com.dranolia.maneno.domain.epub.model.encryption;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * CipherReference element: the URI of an encrypted file, relative to the book root.
 */
@Root(strict = false)
@Namespace(reference = "http://www.w3.org/2001/04/xmlenc#", prefix = "enc")
public class CipherReference {

    /**
     * Null when the attribute is absent. There is no setter, so only the XML reader fills it.
     */
    @Attribute(name = "URI", required = false)
    private String uri;

    public String getUri() {
        return uri;
    }
}
