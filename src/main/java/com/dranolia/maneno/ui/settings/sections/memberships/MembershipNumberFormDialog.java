/*
 * Full-screen dialog that asks for one number or code: the caller passes a title string, a label
 * string and an input type, which travel through the fragment arguments and are applied when the
 * view is created. Cancel and Done taps are forwarded to a listener set by the owner, and Done
 * hands over the raw text of the field without checking it. Without a listener both taps do
 * nothing.
 */
package com.dranolia.maneno.ui.settings.sections.memberships;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseDialogFragment;

public class MembershipNumberFormDialog extends BaseDialogFragment {
  private static final String PARAM_TITLE_RES_ID = "PARAM_TITLE_RES_ID";
  private static final String PARAM_NUMBER_TEXT_RES_ID = "PARAM_NUMBER_TEXT_RES_ID";
  private static final String PARAM_INPUT_TYPE = "PARAM_INPUT_TYPE";

  @BindView(R.id.numberEditText) EditText numberEditText;
  @BindView(R.id.titleTextView) TextView titleTextView;
  @BindView(R.id.numberTextView) TextView numberTextView;

  private int titleResId;
  private int numberTextResId;
  private int inputType;
  private Listener listener;

  private Unbinder unbinder;

  /**
   * Keeping the three values in the arguments lets them survive recreation of the fragment; the
   * listener is a plain field, so after recreation the owner must set it again.
   */
  public static MembershipNumberFormDialog newInstance(int titleResId, int numberTextResId,
    int inputType) {
    MembershipNumberFormDialog fragment = new MembershipNumberFormDialog();
    Bundle arguments = new Bundle();
    arguments.putInt(PARAM_TITLE_RES_ID, titleResId);
    arguments.putInt(PARAM_NUMBER_TEXT_RES_ID, numberTextResId);
    arguments.putInt(PARAM_INPUT_TYPE, inputType);
    fragment.setArguments(arguments);
    return fragment;
  }

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Read before any view exists because onCreateView applies these fields; a dialog not made
    // through newInstance has no arguments and fails here.
    titleResId = getArguments().getInt(PARAM_TITLE_RES_ID);
    numberTextResId = getArguments().getInt(PARAM_NUMBER_TEXT_RES_ID);
    inputType = getArguments().getInt(PARAM_INPUT_TYPE);
    buildComponent().inject(this);

    setStyle(STYLE_NORMAL, android.R.style.Theme_Translucent_NoTitleBar_Fullscreen);
  }

  public void setListener(Listener listener){
    this.listener = listener;
  }

  @Override public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_nota_membership_number_form, container, false);
    unbinder = ButterKnife.bind(this, view);
    titleTextView.setText(titleResId);
    numberTextView.setText(numberTextResId);
    numberEditText.setInputType(inputType);


    return view;
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Guarded because the unbinder is only assigned once onCreateView has bound the views.
    if (unbinder != null){
      unbinder.unbind();
    }
  }

  @OnClick void onCancelClick() {
    if (listener != null){
      listener.onCancel();
    }
  }

  @OnClick void onDoneClick() {
    if (listener != null){
      listener.onDone(numberEditText.getText().toString());
    }
  }

  public interface Listener {
    void onCancel();
    void onDone(String number);
  }
}
