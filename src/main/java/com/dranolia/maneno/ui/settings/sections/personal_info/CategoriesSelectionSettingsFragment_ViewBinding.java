/*
 * Connects a CategoriesSelectionSettingsFragment to its inflated layout. The constructor looks up
 * the selection view and the two buttons, failing if any id is missing, stores the view in the
 * fragment's field, and routes button clicks to the fragment's handlers. unbind undoes all of this
 * and may be called only once; a second call throws IllegalStateException.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CategoriesSelectionView;

public class CategoriesSelectionSettingsFragment_ViewBinding implements Unbinder {
  private CategoriesSelectionSettingsFragment target;

  private View findOutMoreButtonView;

  private View saveButtonView;

  public CategoriesSelectionSettingsFragment_ViewBinding(
      final CategoriesSelectionSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.categoriesSelectionView = Utils.findRequiredViewAsType(source, R.id.categoriesSelectionView, "field 'categoriesSelectionView'", CategoriesSelectionView.class);
    view = Utils.findRequiredView(source, R.id.findOutMoreButton, "method 'onFindOutMoreButtonClick'");
    findOutMoreButtonView = view;
    // The debouncing listener filters clicks that arrive in quick succession, so a fast double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFindOutMoreButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.saveButton, "method 'onSaveButtonClick'");
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSaveButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CategoriesSelectionSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoriesSelectionView = null;

    // Listeners are cleared so that the detached buttons can no longer call into the fragment.
    findOutMoreButtonView.setOnClickListener(null);
    findOutMoreButtonView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
  }
}
