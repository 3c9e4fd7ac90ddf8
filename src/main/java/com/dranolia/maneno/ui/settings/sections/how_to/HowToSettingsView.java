/*
 * View contract for the how-to section that adds nothing to the base view.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import com.dranolia.maneno.ui.base.BaseView;

public interface HowToSettingsView extends BaseView {

}
