/*
 * Adds the title, screen name and error dialog a fragment view must supply.
 */
package com.dranolia.maneno.ui.base;

public interface FragmentView extends BaseView
{
	String getTitle();

	String getScreenName();

	void showErrorDialog();
}
