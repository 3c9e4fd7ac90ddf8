/*
 * Finds the sign-up toolbar and the optional video view in the inflated layout and assigns them to
 * the activity. unbind clears both before the base binding clears its own fields.
 */
package com.dranolia.maneno.ui.signup;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.internal.Utils;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.base.BaseActivity_ViewBinding;

public class BaseSignUpActivity_ViewBinding extends BaseActivity_ViewBinding {
  private BaseSignUpActivity target;

  public BaseSignUpActivity_ViewBinding(BaseSignUpActivity target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.videoPlayer = Utils.findOptionalViewAsType(source, R.id.videoPlayer, "field 'videoPlayer'", VideoPlayer.class);
  }

  @Override
  public void unbind() {
    BaseSignUpActivity target = this.target;
    // A second call to unbind throws here instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.videoPlayer = null;

    super.unbind();
  }
}
