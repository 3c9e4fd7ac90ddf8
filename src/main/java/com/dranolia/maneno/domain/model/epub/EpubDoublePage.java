/*
 * Pairs two pages shown side by side, and either slot can be replaced after construction.
 */
package com.dranolia.maneno.domain.model.epub;

public class EpubDoublePage {

    private EpubBasePage left;

    private EpubBasePage right;

    public EpubDoublePage(EpubBasePage leftPage, EpubBasePage rightPage) {
        this.left = leftPage;
        this.right = rightPage;
    }

    public EpubBasePage getLeft() {
        return left;
    }

    public void setLeft(EpubBasePage left) {
        this.left = left;
    }

    public EpubBasePage getRight() {
        return right;
    }

    public void setRight(EpubBasePage right) {
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof EpubDoublePage)) {
            return false;
        }

        EpubDoublePage other = (EpubDoublePage) o;
        // None of the page classes shown override equals, so this compares both slots by identity,
        // and a null slot on this instance throws NullPointerException.
        return this.left.equals(other.left) && this.right.equals(other.right);
    }
}
