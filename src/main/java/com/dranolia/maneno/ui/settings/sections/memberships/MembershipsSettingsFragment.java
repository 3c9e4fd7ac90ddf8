/*
 * Memberships settings screen offering two forms, a numeric one for a NOTA membership number and a
 * text one for a TFC code, each shown as a child dialog under its own fixed tag. Taps go to the
 * presenter, which calls back here to open a form; a submitted value goes from the dialog listener
 * to the presenter, whose results come back as error messages, a confirmation, form dismissal and
 * the added state of the sign-up button. Membership status is requested every time the view is
 * created, and after recreation the dialogs are found by tag so they get their listeners back.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.memberships.module.MembershipsSettingsModule;

import javax.inject.Inject;

public class MembershipsSettingsFragment extends BaseSectionFragment implements MembershipsSettingsView {

  @BindView(R.id.signUpButton) MNNButton signUpButton;

  @Inject MembershipsSettingsPresenter presenter;

  /**
   * Either reference is null when its form is not open; showLoading and getSession act on the NOTA
   * form first when both are set.
   */
  private MembershipNumberFormDialog notaDialog;
  private MembershipNumberFormDialog tfcDialog;
  private final String notaDialogTag = "notaMembershipNumberFormDialog";
  private final String tfcDialogTag = "tfcMembershipNumberFormDialog";

  /**
   * Cancel only closes the form; Done leaves it open, and the presenter decides from the result
   * whether to hide it.
   */
  private MembershipNumberFormDialog.Listener notaListener =
    new MembershipNumberFormDialog.Listener() {
      @Override public void onCancel() {
        hideNotaForm();
      }

      @Override public void onDone(String number) {
        presenter.submitNotaNumber(number);
      }
    };

  private MembershipNumberFormDialog.Listener tfcListener =
    new MembershipNumberFormDialog.Listener() {
      @Override public void onCancel() {
        hideTfcForm();
      }

      @Override public void onDone(String code) {
        presenter.submitTfcCode(code);
      }
    };

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    setupViews();
    // Requested on every view creation, so recreating the screen asks for the status again.
    presenter.loadMembershipStatus();

    // Restored dialogs come back without listeners, so each one is found by its tag and
    // reconnected; without this its Cancel and Done taps would do nothing.
    if (savedInstanceState != null){
      notaDialog = (MembershipNumberFormDialog)
        getChildFragmentManager().findFragmentByTag(notaDialogTag);
      if (notaDialog != null){
        notaDialog.setListener(notaListener);
      }
      tfcDialog = (MembershipNumberFormDialog)
        getChildFragmentManager().findFragmentByTag(tfcDialogTag);
      if (tfcDialog != null){
        tfcDialog.setListener(tfcListener);
      }
    }

    return view;
  }

  @Override
  public String getScreenName() {
    return "Memberships Screen";
  }

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_settings_memberships;
  }

  @Override
  protected String getSectionTitle() {
    return getString(R.string.memberships);
  }

  @Override
  protected void injectDependencies() {
    getComponent()
      .plus(new MembershipsSettingsModule(this))
      .inject(this);
  }

  @OnClick
  void onMembershipsSignUpButtonClick() {
    presenter.showNotaForm();
  }

  @OnClick
  void onTfcMembershipSignUpButtonClick() {
    presenter.showTfcForm();
  }

  @Override
  protected BasePresenter getUnbinder() {
    return presenter;
  }

  private void setupViews() {

  }

  @Override public void showNotaForm() {
    // Each call builds a new dialog and replaces the reference, so the hide, loading and session
    // calls reach the latest one; the tag lets it be found after recreation.
    notaDialog = MembershipNumberFormDialog.newInstance(R.string.nota_membership,
      R.string.cpr_number, InputType.TYPE_CLASS_NUMBER);
    notaDialog.setListener(notaListener);
    notaDialog.show(getChildFragmentManager(), notaDialogTag);
  }

  @Override public void showInvalidNumberError() {
    showMessage(R.string.invalid_cpr_number_message);
  }

  @Override public void showNotRegisteredError() {
    showMessage(R.string.number_not_registered_message);
  }

  @Override public void showTfcForm() {
    tfcDialog = MembershipNumberFormDialog.newInstance(R.string.tech_force_contractors,
      R.string.code, InputType.TYPE_CLASS_TEXT);
    tfcDialog.setListener(tfcListener);
    tfcDialog.show(getChildFragmentManager(), tfcDialogTag);
  }

  @Override public void showInvalidPromoError() {
    showMessage(R.string.enter_valid_promocode);
  }

  @Override public void showPromoSuccess() {
    showMessageDialog(R.string.confirmed,
      R.string.confirmed_message);
  }

  @Override public void hideNotaForm() {
    // Clearing the reference keeps later showLoading and getSession calls away from a dismissed
    // dialog, and a second hide does nothing.
    if (notaDialog != null){
      notaDialog.dismiss();
      notaDialog = null;
    }
  }

  @Override public void hideTfcForm() {
    if (tfcDialog != null){
      tfcDialog.dismiss();
      tfcDialog = null;
    }
  }

  @Override public void setAdded(boolean added) {
    // False leaves the button as it is rather than re-enabling it; in both cases showContent is
    // called.
    if (added){
      signUpButton.setText(R.string.added);
      signUpButton.setEnabled(false);
    }
    showContent();
  }

  @Override public void showLoading() {
    // Only one dialog is told: the NOTA form wins if both are open, and nothing happens if neither
    // is.
    if (notaDialog != null){
      notaDialog.showLoading();
    } else if (tfcDialog != null){
      tfcDialog.showLoading();
    }
  }

  @Override public void getSession() {
    if (notaDialog != null){
      notaDialog.getSession();
    } else if (tfcDialog != null){
      tfcDialog.getSession();
    }
  }
}
