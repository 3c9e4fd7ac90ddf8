/*
 * Name-entry step: the edit text is prefilled with the profile name, and the next button passes
 * its current text, possibly empty, to the listener. The base class plays this step's bundled raw
 * clip.
 */
package com.dranolia.maneno.ui.signup.steps;

import android.content.Context;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.CustomFontEditText;

public class EnterNameStepView extends BaseStepView {
    @BindView(R.id.nameEditText)
    CustomFontEditText nameEditText;

    private NameEnteredListener listener;

    public interface NameEnteredListener {
        void onNameEntered(String name);
    }

    public EnterNameStepView(Context context, String videoUrl, String profileName, NameEnteredListener listener) {
        super(context, videoUrl);

        this.listener = listener;

        // Runs after super so the field is bound; a null profileName leaves the field empty.
        nameEditText.setText(profileName);
    }

    @Override
    public void submit() {
        // With no listener the tap does nothing.
        if (listener != null) {
            listener.onNameEntered(nameEditText.getText().toString());
        }
    }

    @Override
    public String getCode() {
        return "Signup Intro Screen";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.signup_enter_name;
    }

    @Override
    protected int getTitleRes() {
        return R.string.signup_enter_name_step_title;
    }

    @Override
    protected int getVideoRawRes() {
        return R.raw.signup_dragon_name;
    }
}
