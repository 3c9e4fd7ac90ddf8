/*
 * Maps an EncryptionMethod element and tells whether its Algorithm attribute names the IDPF
 * embedding algorithm.
 */
package com.dranolia.maneno.domain.epub.model.encryption;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * EncryptionMethod element of an EncryptedData.
 */
@Root(strict = false)
public class EncryptionMethod {

    public static final String IDPF_EMBEDDING = "http://www.idpf.org/2008/embedding";

    @Attribute(name = "Algorithm", required = false)
    private String algorithm;

    public String getAlgorithm() {
        return algorithm;
    }

    /**
     * True for the IDPF font obfuscation algorithm.
     */
    public boolean isEmbedding() {
        // Calling equals on the constant means a missing Algorithm (null) gives false instead of
        // throwing. The match is exact and case-sensitive.
        return IDPF_EMBEDDING.equals(algorithm);
    }
}
