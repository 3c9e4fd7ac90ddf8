/*
 * The contract the presenter uses to tell the settings screen which section id to display.
 */
package com.dranolia.maneno.ui.settings;

import com.dranolia.maneno.ui.base.FragmentView;

public interface SettingsView extends FragmentView {
    void showSection(int id);
}
