/*
 * Start screen activity: on creation it runs the injected StartPresenter, and on every start it
 * opens a Branch deep-link session with the current intent's data and logs the result.
 */
package com.dranolia.maneno.ui.start;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.start.di.StartActivityModule;

import io.branch.referral.Branch;

import javax.inject.Inject;

public class StartActivity extends BaseActivity implements StartView {
    @Inject
    StartPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // presenter stays null until injectDependencies has run, so injection must come before
        // this call.
        presenter.start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reads getIntent().getData() from the latest intent. Both branches only log under the tag
        // BRANCH SDK, so this code passes no link parameters any further.
        Branch.getInstance().initSession((referringParams, error) -> {
            if (error == null) {
                Log.i("BRANCH SDK", referringParams.toString());
            } else {
                Log.i("BRANCH SDK", error.getMessage());
            }
        }, this.getIntent().getData(), this);
    }

    @Override
    protected void injectDependencies() {
        getComponent().plus(new StartActivityModule(this)).inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    // Keep the latest intent so onStart reads its link data.
    @Override
    public void onNewIntent(Intent intent) {
        this.setIntent(intent);
    }
}
