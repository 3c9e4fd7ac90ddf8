// Small working replacement for CircularReveal's RevealViewGroup (io.codetail, not served here):
// a layout whose children can be revealed through its ViewRevealManager.
package io.codetail.animation;

public interface RevealViewGroup {

    ViewRevealManager getViewRevealManager();
}
