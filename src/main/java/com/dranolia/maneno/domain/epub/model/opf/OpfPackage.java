/*
 * Maps the package document with Simple XML. It reads the unique-identifier attribute and lists
 * gathered from under metadata, manifest and spine, and it offers a lookup that joins that
 * attribute to the matching dc:identifier. Every list is optional and stays null, not empty, when
 * its elements are missing. The getters hand back the parsed lists themselves.
 */
package com.dranolia.maneno.domain.epub.model.opf;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;

/**
 * The OPF package document: metadata, manifest items and the spine.
 */
@Root(name = "package", strict = false)
public class OpfPackage {

    @Attribute(name = "unique-identifier", required = false)
    private String uniqueIdentifier;

    @Path("metadata")
    @ElementList(entry = "title", inline = true, required = false)
    private List<String> titles;

    @Path("metadata")
    @ElementList(entry = "creator", inline = true, required = false)
    private List<Creator> creators;

    /**
     * Read only through getUniqueIdentifierValue; this class has no getter for the list.
     */
    @Path("metadata")
    @ElementList(entry = "identifier", inline = true, required = false)
    private List<Identifier> identifiers;

    @Path("metadata")
    @ElementList(entry = "meta", inline = true, required = false)
    private List<Meta> metaElements;

    @Path("manifest")
    @ElementList(entry = "item", inline = true, required = false)
    private List<Item> items;

    @Path("spine")
    @ElementList(entry = "itemref", inline = true, required = false)
    private List<ItemRef> spine;

    public String getUniqueIdentifier() {
        return uniqueIdentifier;
    }

    /**
     * The text of the dc:identifier that unique-identifier names, or null when there is none.
     */
    public String getUniqueIdentifierValue() {
        // If either the attribute or the list is missing, there is nothing to join, so the method
        // returns null.
        if (uniqueIdentifier == null || identifiers == null) {
            return null;
        }
        // A linear scan in which the first identifier in document order with a matching id wins.
        // Example: with unique-identifier "bookid" and identifiers whose ids are "isbn" and then
        // "bookid", the method returns the text of the second one.
        for (Identifier identifier : identifiers) {
            if (uniqueIdentifier.equals(identifier.id)) {
                return identifier.value;
            }
        }
        return null;
    }

    public List<String> getTitles() {
        return titles;
    }

    public List<Creator> getCreators() {
        return creators;
    }

    public List<Meta> getMetaElements() {
        return metaElements;
    }

    public List<Item> getItems() {
        return items;
    }

    public List<ItemRef> getSpine() {
        return spine;
    }

    /**
     * A dc:identifier of the metadata.
     */
    @Root(name = "identifier", strict = false)
    public static class Identifier {

        /**
         * These fields are private, but the enclosing class can read them and is their only
         * reader; Identifier has no accessors.
         */
        @Attribute(name = "id", required = false)
        private String id;

        @Text(required = false)
        private String value;
    }
}
