/*
 * Binds LibraryFragment's view fields and handler methods to views found by id in the inflated
 * layout, and undoes all of it on unbind. The constructor fills each field and fails at once if a
 * required view is missing or has the wrong type. It also attaches listeners to the search field,
 * the clear button and the library bar button, and these listeners call the fragment's handlers.
 * The views that carry listeners, and the text watcher, are kept so unbind can detach exactly
 * those. unbind may run once; a second call throws.
 */
package com.dranolia.maneno.ui.library;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class LibraryFragment_ViewBinding implements Unbinder {
  private LibraryFragment target;

  private View searchEditTextView;

  /**
   * The same instance must be removed in unbind, since removeTextChangedListener matches by
   * identity.
   */
  private TextWatcher searchTextWatcher;

  private View clearSearchFieldView;

  private View showHideLibraryBarView;

  public LibraryFragment_ViewBinding(final LibraryFragment target, View source) {
    this.target = target;

    target.rootLibraryLayout = Utils.findRequiredViewAsType(source, R.id.rootLibraryLayout, "field 'rootLibraryLayout'", ViewGroup.class);
    target.filtersBar = Utils.findRequiredViewAsType(source, R.id.filtersBar, "field 'filtersBar'", ViewGroup.class);
    target.filtersListView = Utils.findRequiredViewAsType(source, R.id.filtersListView, "field 'filtersListView'", FiltersListView.class);
    View view;
    // The description names every field and method that depends on this view, for the error raised
    // when it is missing.
    view = Utils.findRequiredView(source, R.id.searchEditText, "field 'searchEditText', method 'onSearchFieldAction', method 'onSearchEditTextFocusChange', and method 'onSearchFieldTextChanged'");
    target.searchEditText = Utils.castView(view, R.id.searchEditText, "field 'searchEditText'", EditText.class);
    searchEditTextView = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // Only the action id is passed on; the handler's boolean decides whether the action is
        // consumed.
        return target.onSearchFieldAction(p1);
      }
    });
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View p0, boolean p1) {
        target.onSearchEditTextFocusChange(p1);
      }
    });
    // Changes are reported only after the edit and pass the live Editable, so the fragment sees
    // the final text.
    searchTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.onSearchFieldTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(searchTextWatcher);
    target.filtersIndicatorsRecyclerView = Utils.findRequiredViewAsType(source, R.id.filtersIndicatorsRecyclerView, "field 'filtersIndicatorsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.clearSearchFieldImageView, "field 'clearSearchFieldImageView' and method 'onClearSearchFieldClick'");
    target.clearSearchFieldImageView = Utils.castView(view, R.id.clearSearchFieldImageView, "field 'clearSearchFieldImageView'", ImageView.class);
    clearSearchFieldView = view;
    // A debouncing listener ignores a second click delivered before the first one's frame has
    // passed, so a quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearSearchFieldClick();
      }
    });
    target.viewTypeRadioGroup = Utils.findRequiredViewAsType(source, R.id.viewTypeRadioGroup, "field 'viewTypeRadioGroup'", RadioGroup.class);
    target.noBooksMessageTextView = Utils.findRequiredViewAsType(source, R.id.noBooksMessageTextView, "field 'noBooksMessageTextView'", TextView.class);
    target.libraryRecyclerView = Utils.findRequiredViewAsType(source, R.id.libraryRecyclerView, "field 'libraryRecyclerView'", RecyclerView.class);
    target.libraryViewPager = Utils.findRequiredViewAsType(source, R.id.libraryViewPager, "field 'libraryViewPager'", ViewPager.class);
    target.libraryBar = Utils.findRequiredViewAsType(source, R.id.libraryBar, "field 'libraryBar'", LibraryBar.class);
    view = Utils.findRequiredView(source, R.id.showHideLibraryBarButton, "field 'showHideLibraryBarButton' and method 'onShowHideLibraryBarButtonClick'");
    target.showHideLibraryBarButton = Utils.castView(view, R.id.showHideLibraryBarButton, "field 'showHideLibraryBarButton'", MNNImageButton.class);
    showHideLibraryBarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onShowHideLibraryBarButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    LibraryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the fragment holds no views after unbinding; the listeners are then
    // removed through the views saved here.
    target.rootLibraryLayout = null;
    target.filtersBar = null;
    target.filtersListView = null;
    target.searchEditText = null;
    target.filtersIndicatorsRecyclerView = null;
    target.clearSearchFieldImageView = null;
    target.viewTypeRadioGroup = null;
    target.noBooksMessageTextView = null;
    target.libraryRecyclerView = null;
    target.libraryViewPager = null;
    target.libraryBar = null;
    target.showHideLibraryBarButton = null;

    ((TextView) searchEditTextView).setOnEditorActionListener(null);
    searchEditTextView.setOnFocusChangeListener(null);
    ((TextView) searchEditTextView).removeTextChangedListener(searchTextWatcher);
    // The watcher was removed just above, so dropping the reference leaves nothing attached to the
    // search field.
    searchTextWatcher = null;
    searchEditTextView = null;
    clearSearchFieldView.setOnClickListener(null);
    clearSearchFieldView = null;
    showHideLibraryBarView.setOnClickListener(null);
    showHideLibraryBarView = null;
  }
}
