/*
 * Maps the NCX document. It reads the title from docTitle/text and the top-level navPoints under
 * navMap, and each of those points may carry its own children.
 */
package com.dranolia.maneno.domain.epub.model.toc;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Path;
import org.simpleframework.xml.Root;

/**
 * The NCX table of contents: the book title and the navigation points.
 */
@Root(name = "ncx", strict = false)
public class Ncx {

    @Path("docTitle")
    @Element(name = "text", required = false)
    private String title;

    /**
     * Holds only the top level; descendants stay inside their parents.
     */
    @Path("navMap")
    @ElementList(entry = "navPoint", inline = true, required = false)
    private List<NavPoint> navPoints;

    public String getTitle() {
        return title;
    }

    /**
     * Every navigation point, nested ones after their parent.
     */
    public List<NavPoint> getNavPoints() {
        // Builds a fresh list on each call, which is empty when navMap had no points. The points
        // are shared with the tree, not copied.
        List<NavPoint> result = new ArrayList<>();
        addAll(navPoints, result);
        return result;
    }

    /**
     * Walks depth-first with each parent before its children. For example, top-level points A
     * (with children A1 and A2) and B give A, A1, A2, B. The recursion goes as deep as the nesting
     * does.
     */
    private static void addAll(List<NavPoint> points, List<NavPoint> result) {
        if (points != null) {
            for (NavPoint point : points) {
                result.add(point);
                addAll(point.getNavPoints(), result);
            }
        }
    }
}
