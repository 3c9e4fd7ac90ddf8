package com.dranolia.maneno.domain.epub.model.encryption;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Namespace;
import org.simpleframework.xml.Root;

/**
 * EncryptedData element of the encryption document.
 */
@Root(strict = false)
public class EncryptedData {

    /**
     * The EncryptionMethod element identifies the encryption
     * algorithm, along with any explicit parameters, applied to
     * the data.
     */
    @Element(name = "EncryptionMethod", required = false)
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#", prefix = "enc")
    private EncryptionMethod encryptionMethod;

    /**
     * CipherData is required, so reading an EncryptedData without it fails. After a successful
     * read it is non-null, unlike the optional EncryptionMethod.
     */
    @Element(name = "CipherData")
    @Namespace(reference = "http://www.w3.org/2001/04/xmlenc#", prefix = "enc")
    private CipherData cipherData;

    /**
     * Gets the encryption method.
     *
     * @return the encryption method.
     */
    public EncryptionMethod getEncryptionMethod() {
        // Null when the document omits EncryptionMethod, because that element is optional.
        return encryptionMethod;
    }

    public void setEncryptionMethod(EncryptionMethod encryptionMethod) {
        this.encryptionMethod = encryptionMethod;
    }

    /**
     * Gets the cipher data.
     * The CipherData element refers to the encrypted data
     * through its CipherReference elements.
     */
    public CipherData getCipherData() {
        // Non-null after a successful read, but its reference list may itself be null.
        return cipherData;
    }

    public void setCipherData(CipherData cipherData) {
        this.cipherData = cipherData;
    }
}
