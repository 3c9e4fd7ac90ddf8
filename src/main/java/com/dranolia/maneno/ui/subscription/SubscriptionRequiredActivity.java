/*
 * Shows the subscription-required screen and hands its two buttons to SubscriptionPresenter.
 * createIntent packs a welcome-mode flag into the intent, and onCreate reads it back to choose the
 * title text. The presenter arrives through injectDependencies. Views are bound in onCreate and
 * unbound in onDestroy.
 */
package com.dranolia.maneno.ui.subscription;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.base.BaseActivity;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.subscription.injection.SubscriptionModule;

import javax.inject.Inject;

public class SubscriptionRequiredActivity extends BaseActivity {
    public static Intent createIntent(Context context, boolean welcomeMode) {
        Intent intent = new Intent(context, SubscriptionRequiredActivity.class);
        // onCreate reads this extra back under the same key; when the extra is missing, welcome
        // mode stays false.
        intent.putExtra(ARG_WELCOME_MODE, welcomeMode);
        return intent;
    }

    private static final String ARG_WELCOME_MODE = "ARG_WELCOME_MODE";

    private Unbinder unbinder;

    @Inject
    SubscriptionPresenter presenter;

    private boolean welcomeMode;

    @BindView(R.id.closeImageView)
    ImageView closeImageView;

    @BindView(R.id.titleTextView)
    TextView titleTextView;

    @BindView(R.id.getSubscriptionButton)
    MNNButton getSubscriptionButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscription_required);
        unbinder = ButterKnife.bind(this);
        // Extras are null when the activity is started with an intent that carries none, for
        // example one not built by createIntent; welcomeMode then keeps its default of false.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            welcomeMode = args.getBoolean(ARG_WELCOME_MODE, false);
        }
        // Both click listeners call into presenter, so injection must have filled that field
        // before either button can be tapped.
        closeImageView.setOnClickListener(v -> presenter.close());
        titleTextView.setText(welcomeMode ? R.string.subscription_required_title_welcome : R.string.subscription_required_title);
        getSubscriptionButton.setOnClickListener(view -> presenter.purchase());
    }

    @Override
    protected void injectDependencies() {
        getComponent()
                .plus(new SubscriptionModule(this))
                .inject(this);
    }

    /**
     * Gives BaseActivity this screen's presenter as its BasePresenter.
     */
    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbinder stays null if onCreate stopped before ButterKnife.bind ran, so the check avoids
        // unbinding nothing.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
