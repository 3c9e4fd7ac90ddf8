/*
 * Start screen view contract; it adds nothing beyond ActivityView.
 */
package com.dranolia.maneno.ui.start;

import com.dranolia.maneno.ui.base.ActivityView;

public interface StartView extends ActivityView {
}
