/*
 * Binds a VerifyInformationStepView to its layout with ButterKnife. The constructor finds each
 * widget by resource id and stores it in the target's field. On five of those widgets it also sets
 * a click or focus listener that calls a method on the target. The same five views are kept in
 * this binding so that unbind can detach their listeners; unbind then nulls the target's fields
 * and hands the rest to the base binding, and it may run only once.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.MNNImageButton;

public class VerifyInformationStepView_ViewBinding extends BaseStepView_ViewBinding {
  /**
   * Non-null from construction until unbind, which reads it to detect a second call.
   */
  private VerifyInformationStepView target;

  /**
   * Kept only so that unbind can remove its click listener; the same object is also stored in
   * target.birthdayTextView.
   */
  private View birthdayView;

  private View schoolView;

  private View cityView;

  private View maleButtonView;

  private View femaleButtonView;

  public VerifyInformationStepView_ViewBinding(VerifyInformationStepView target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // When the id is missing from source, findRequiredViewAsType throws IllegalStateException
    // naming the quoted field, and the cast step throws when the view has another class, so a
    // layout change fails here at bind time instead of later.
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.nameEditText, "field 'nameEditText'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.birthdayTextView, "field 'birthdayTextView' and method 'onBirthdayTextViewClicked'");
    target.birthdayTextView = Utils.castView(view, R.id.birthdayTextView, "field 'birthdayTextView'", CustomFontTextView.class);
    birthdayView = view;
    // DebouncingOnClickListener drops clicks that arrive before its posted reset runs, so a fast
    // double tap reaches onBirthdayTextViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBirthdayTextViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.schoolTextView, "field 'schoolAutoCompleteTextView' and method 'onSchoolFieldFocusChanged'");
    target.schoolAutoCompleteTextView = Utils.castView(view, R.id.schoolTextView, "field 'schoolAutoCompleteTextView'", AutoCompleteTextView.class);
    schoolView = view;
    // Focus listeners are not debounced: onSchoolFieldFocusChanged receives every gain (true) and
    // every loss (false) of focus.
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onSchoolFieldFocusChanged(hasFocus);
      }
    });
    target.classEditText = Utils.findRequiredViewAsType(source, R.id.classEditText, "field 'classEditText'", CustomFontEditText.class);
    target.countryAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.countryTextView, "field 'countryAutoCompleteTextView'", AutoCompleteTextView.class);
    view = Utils.findRequiredView(source, R.id.cityTextView, "field 'cityAutoCompleteTextView' and method 'onCityFieldFocusChanged'");
    target.cityAutoCompleteTextView = Utils.castView(view, R.id.cityTextView, "field 'cityAutoCompleteTextView'", AutoCompleteTextView.class);
    cityView = view;
    view.setOnFocusChangeListener(new View.OnFocusChangeListener() {
      @Override
      public void onFocusChange(View v, boolean hasFocus) {
        target.onCityFieldFocusChanged(hasFocus);
      }
    });
    target.notaMemberIdEditText = Utils.findRequiredViewAsType(source, R.id.notaMemberIdEditText, "field 'notaMemberIdEditText'", CustomFontEditText.class);
    view = Utils.findRequiredView(source, R.id.maleButton, "field 'maleButton' and method 'onMaleButtonClick'");
    target.maleButton = Utils.castView(view, R.id.maleButton, "field 'maleButton'", MNNImageButton.class);
    maleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMaleButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.femaleButton, "field 'femaleButton' and method 'onFemaleButtonClick'");
    target.femaleButton = Utils.castView(view, R.id.femaleButton, "field 'femaleButton'", MNNImageButton.class);
    femaleButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFemaleButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    VerifyInformationStepView target = this.target;
    // A second unbind finds target already null and throws instead of touching the views again.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.tipTextView = null;
    target.nameEditText = null;
    target.birthdayTextView = null;
    target.schoolAutoCompleteTextView = null;
    target.classEditText = null;
    target.countryAutoCompleteTextView = null;
    target.cityAutoCompleteTextView = null;
    target.notaMemberIdEditText = null;
    target.maleButton = null;
    target.femaleButton = null;

    // Each listener captures target, and the views may outlive this binding. Removing the
    // listeners, not just dropping the references, stops later clicks or focus changes from
    // reaching a target whose fields are now null.
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    schoolView.setOnFocusChangeListener(null);
    schoolView = null;
    cityView.setOnFocusChangeListener(null);
    cityView = null;
    maleButtonView.setOnClickListener(null);
    maleButtonView = null;
    femaleButtonView.setOnClickListener(null);
    femaleButtonView = null;

    super.unbind();
  }
}
