/*
 * Connects SchoolUserSignupActivity to its layout. The constructor looks up the school field and
 * the continue button and routes button clicks to onContinueButtonClick, and unbind releases both.
 * The base binding handles the views shared with the parent class, so it is called first when
 * binding and last when unbinding.
 */
package com.dranolia.maneno.ui.signup;

import android.view.View;
import android.widget.AutoCompleteTextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dranolia.maneno.R;

public class SchoolUserSignupActivity_ViewBinding extends BaseSignUpActivity_ViewBinding {
    private SchoolUserSignupActivity target;

    private View continueButtonView;

    public SchoolUserSignupActivity_ViewBinding(final SchoolUserSignupActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.schoolAutoCompleteTextView = Utils.findRequiredViewAsType(source, R.id.schoolAutoCompleteTextView, "field 'schoolAutoCompleteTextView'", AutoCompleteTextView.class);
        view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinueButtonClick'");
        this.continueButtonView = view;
        // DebouncingOnClickListener collapses repeated taps arriving together into one call, so a
        // quick double tap does not check the subscription twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onContinueButtonClick();
            }
        });
    }

    @Override
    public void unbind() {
        SchoolUserSignupActivity target = this.target;
        // A second unbind fails loudly instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.schoolAutoCompleteTextView = null;

        this.continueButtonView.setOnClickListener(null);
        this.continueButtonView = null;

        super.unbind();
    }
}
