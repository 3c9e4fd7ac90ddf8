/*
 * Holds what Simple XML reads from an EPUB container document. The result is a list of RootFile
 * entries, and each entry gives the path of a package document.
 */
package com.dranolia.maneno.domain.epub.model.container;

import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * META-INF/container.xml of an EPUB: where the package documents are.
 */
@Root(name = "container", strict = false)
public class Container {

    /**
     * This list is not inline, so entries are read from rootfile children of a rootfiles wrapper.
     * When the wrapper is absent, the list stays null rather than empty.
     */
    @ElementList(name = "rootfiles", entry = "rootfile", required = false)
    private List<RootFile> rootFiles;

    public List<RootFile> getRootFiles() {
        return rootFiles;
    }

    public void setRootFiles(List<RootFile> rootFiles) {
        this.rootFiles = rootFiles;
    }
}
