/*
 * Maps a spine itemref. The idref attribute is required, so an itemref without it fails the read.
 * Matching it to an Item id is left to callers.
 */
package com.dranolia.maneno.domain.epub.model.opf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * A spine entry, naming a manifest item by id.
 */
@Root(name = "itemref", strict = false)
public class ItemRef {

    @Attribute(name = "idref")
    private String idRef;

    public String getIdRef() {
        return idRef;
    }
}
