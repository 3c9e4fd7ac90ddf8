/*
 * Base screen for the sign-up flow. onCreate inflates the layout the subclass names, binds its
 * views, and installs the toolbar as the action bar with an up arrow that behaves like back. A
 * background video is set up in onStart and released in onStop, so it starts again each time the
 * screen becomes visible. View bindings are cleared in onDestroy.
 */
package com.dranolia.maneno.ui.signup;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.base.BaseActivity;

public abstract class BaseSignUpActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.videoPlayer)
    VideoPlayer videoPlayer;

    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResId());
        // Binding has to follow setContentView, because the views are looked up in the layout that
        // was just set.
        unbinder = ButterKnife.bind(this);
        setTitle(getString(R.string.create_an_account));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_home_as_up);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The video view is bound as optional, so a layout without it leaves this field null.
        if (videoPlayer != null) {
            videoPlayer.setResourceId(R.raw.signup_dragon_name, false, true);
        }
    }

    @Override
    protected void onStop() {
        if (videoPlayer != null) {
            videoPlayer.release();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    /**
     * This method is package-private, so only subclasses in this package can supply the layout.
     */
    abstract int getLayoutResId();
}
