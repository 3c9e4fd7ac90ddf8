/*
 * Maps the root encryption element of an XML encryption document with Simple XML. strict = false
 * lets unknown elements pass. Each inline enc:EncryptedData child in the XML Encryption namespace
 * becomes one list entry, and because required = false, a document with no such children still
 * parses.
 */
package com.dranolia.maneno.domain.epub.model.encryption;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(name = "encryption", strict = false)
public class Encryption {

    /**
     * One to many references fragments of the publication protected by Encryption.
     */
    @ElementList(entry = "EncryptedData", inline = true, required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#", prefix = "enc")
    private List<EncryptedData> encryptedDataElements;

    /**
     * Returns the stored list itself, so changes made through it change this object.
     */
    public List<EncryptedData> getEncryptedDataElements() {
        return encryptedDataElements;
    }

    public void setEncryptedDataElements(List<EncryptedData> encryptedDataElements) {
        this.encryptedDataElements = encryptedDataElements;
    }
}
