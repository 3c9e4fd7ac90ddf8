/*
 * Attaches SignupActivity's step pager and page indicator from the layout when constructed, and
 * clears them on unbind. The base binding covers the views of BaseSignUpActivity, so it is called
 * first when binding and last when unbinding. Both lookups are required, so a layout missing
 * either id fails at bind time.
 */
package com.dranolia.maneno.ui.signup;

import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;

import me.relex.circleindicator.CircleIndicator;

public class SignupActivity_ViewBinding extends BaseSignUpActivity_ViewBinding {
    private SignupActivity target;

    public SignupActivity_ViewBinding(SignupActivity target, View source) {
        super(target, source);

        this.target = target;

        target.stepsViewPager = Utils.findRequiredViewAsType(source, R.id.stepsViewPager, "field 'stepsViewPager'", StepsViewPager.class);
        target.stepsIndicator = Utils.findRequiredViewAsType(source, R.id.stepsIndicator, "field 'stepsIndicator'", CircleIndicator.class);
    }

    @Override
    public void unbind() {
        SignupActivity target = this.target;
        // Unbinding twice throws instead of clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stepsViewPager = null;
        target.stepsIndicator = null;

        super.unbind();
    }
}
