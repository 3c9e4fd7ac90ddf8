package com.dranolia.maneno.domain.epub.model.encryption;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class CipherData {

    /**
     * Inline means each CipherReference sits directly under CipherData with no wrapping list
     * element. Because the list is optional, it stays null when none appear.
     */
    @ElementList(entry = "CipherReference", inline = true, required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#", prefix = "enc")
    private List<CipherReference> cipherReferences;

    /**
     * References to the elements that store the cipher data related
     * to this EncryptedData element.
     *
     * @return the {@link CipherReference}s.
     */
    public List<CipherReference> getCipherReferences() {
        // May be null, not empty, when the element has no CipherReference children.
        return cipherReferences;
    }

    public void setCipherReferences(List<CipherReference> cipherReferences) {
        this.cipherReferences = cipherReferences;
    }
}
