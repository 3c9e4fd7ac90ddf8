/*
 * Presenter for the how-to section with no behaviour of its own; it only passes its view to the
 * base presenter.
 */
package com.dranolia.maneno.ui.settings.sections.how_to;

import com.dranolia.maneno.ui.base.BasePresenter;

import javax.inject.Inject;

public class HowToSettingsPresenter extends BasePresenter<HowToSettingsView> {

  @Inject
  HowToSettingsPresenter(HowToSettingsView view) {
    super(view);
  }

}
