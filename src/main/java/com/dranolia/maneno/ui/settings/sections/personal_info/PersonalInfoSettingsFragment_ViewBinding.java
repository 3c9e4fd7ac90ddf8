/*
 * Finds the fragment's views in the inflated layout, assigns them to its @BindView fields, and
 * wires the Apply and Change Password buttons to their click methods; unbind undoes all of this.
 * The superclass constructor binds the base section's views first. Every lookup is required, so a
 * missing id or a wrong view type fails while binding rather than at first use.
 */
package com.dranolia.maneno.ui.settings.sections.personal_info;

import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;
import com.dranolia.maneno.ui.common.PersonalInfoView;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment_ViewBinding;

public class PersonalInfoSettingsFragment_ViewBinding extends BaseSectionFragment_ViewBinding {
  /**
   * Set to null by unbind, so a second unbind throws.
   */
  private PersonalInfoSettingsFragment target;

  /**
   * Kept only so unbind can remove its click listener.
   */
  private View changePasswordButtonView;

  private View applyButtonView;

  public PersonalInfoSettingsFragment_ViewBinding(PersonalInfoSettingsFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.personalInfoView = Utils.findRequiredViewAsType(source, R.id.personalInfoView, "field 'personalInfoView'", PersonalInfoView.class);
    target.readingLevelLayout = Utils.findRequiredViewAsType(source, R.id.readingLevelLayout, "field 'readingLevelLayout'", ViewGroup.class);
    target.curLixTextView = Utils.findRequiredViewAsType(source, R.id.curLixTextView, "field 'curLixTextView'", TextView.class);
    target.minLixTextView = Utils.findRequiredViewAsType(source, R.id.minLixTextView, "field 'minLixTextView'", TextView.class);
    target.maxLixTextView = Utils.findRequiredViewAsType(source, R.id.maxLixTextView, "field 'maxLixTextView'", TextView.class);
    target.lixSeekBar = Utils.findRequiredViewAsType(source, R.id.lixSeekBar, "field 'lixSeekBar'", SeekBar.class);
    view = Utils.findRequiredView(source, R.id.applyButton, "method 'onApplyButtonClick'");
    applyButtonView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one has been
    // handled, so a quick double tap does not save twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onApplyButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.changePasswordButton, "method 'onChangePasswordButtonClick'");
    changePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onChangePasswordButtonClick();
      }
    });
    // List order fixes blue, green, yellow, red, which showReadingLevels fills with levels 0 to 3.
    target.colorIndicators = Utils.listOf(Utils.findRequiredViewAsType(source, R.id.blueIndicator, "field 'colorIndicators'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.greenIndicator, "field 'colorIndicators'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.yellowIndicator, "field 'colorIndicators'", MNNImageButton.class), Utils.findRequiredViewAsType(source, R.id.redIndicator, "field 'colorIndicators'", MNNImageButton.class));
  }

  @Override
  public void unbind() {
    PersonalInfoSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalInfoView = null;
    target.readingLevelLayout = null;
    target.curLixTextView = null;
    target.minLixTextView = null;
    target.maxLixTextView = null;
    target.lixSeekBar = null;
    target.colorIndicators = null;

    // Listeners are removed so the buttons no longer call into the fragment after unbind.
    applyButtonView.setOnClickListener(null);
    applyButtonView = null;
    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;

    // The superclass fields are cleared last, after this class's own.
    super.unbind();
  }
}
