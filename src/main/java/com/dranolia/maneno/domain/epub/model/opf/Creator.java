/*
 * Maps a creator element of the package metadata to its role attribute and its text content.
 * Either one stays null when it is absent.
 */
package com.dranolia.maneno.domain.epub.model.opf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * A dc:creator of the metadata. The role is opf:role, "aut" for an author.
 */
@Root(name = "creator", strict = false)
public class Creator {

    @Attribute(name = "role", required = false)
    private String role;

    @Text(required = false)
    private String name;

    public String getRole() {
        return role;
    }

    public String getName() {
        return name;
    }
}
