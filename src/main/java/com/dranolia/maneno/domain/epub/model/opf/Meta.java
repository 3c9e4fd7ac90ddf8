/*
 * Maps a meta element and keeps all four attribute and text slots, so either form can be read into
 * the same class.
 */
package com.dranolia.maneno.domain.epub.model.opf;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * A meta element of the metadata, in the EPUB 2 (name, content) or EPUB 3 (property, text) form.
 */
@Root(name = "meta", strict = false)
public class Meta {

    /**
     * For an EPUB 2 meta, name and content are set while property and text stay null. An EPUB 3
     * meta fills property and text instead. Callers tell the forms apart by which pair is
     * non-null.
     */
    @Attribute(name = "name", required = false)
    private String name;

    @Attribute(name = "content", required = false)
    private String content;

    @Attribute(name = "property", required = false)
    private String property;

    @Text(required = false)
    private String text;

    public String getName() {
        return name;
    }

    public String getContent() {
        return content;
    }

    public String getProperty() {
        return property;
    }

    public String getText() {
        return text;
    }
}
