/*
 * Maps one NCX navPoint. It holds its label text from navLabel, its target from the src attribute
 * of the content element, and its own child navPoints, which together form a tree.
 */
package com.dranolia.maneno.domain.epub.model.toc;

import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * A navigation point of the NCX: a label and the content it points to.
 */
@Root(name = "navPoint", strict = false)
public class NavPoint {

    @Path("navLabel")
    @Element(name = "text", required = false)
    private String label;

    @Path("content")
    @Attribute(name = "src", required = false)
    private String href;

    /**
     * Children are kept in document order. The list is null when the point has no nested points,
     * which is what ends the recursive walk in Ncx.
     */
    @ElementList(entry = "navPoint", inline = true, required = false)
    private List<NavPoint> navPoints;

    public String getLabel() {
        return label;
    }

    public String getHref() {
        return href;
    }

    public List<NavPoint> getNavPoints() {
        return navPoints;
    }
}
