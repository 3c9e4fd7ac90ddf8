/*
 * A LinearLayout that inflates a shared card frame holding a title, a min/max toggle, a content
 * container and a progress bar. It then inflates the subclass's content layout into the container
 * and binds the subclass's annotated views. The toggle reports expand and collapse to a single
 * listener, and unbind releases the bindings.
 */
package com.dranolia.maneno.ui.profile.cards;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.MNNImageButton;

public abstract class ProfileCard extends LinearLayout {

    protected TextView titleTextView;
    protected MNNImageButton minMaxButton;
    protected ViewGroup contentContainer;
    protected ProgressBar progressBar;

    private ProfileCardListener listener;
    private Unbinder unbinder;

    public ProfileCard(Context context) {
        super(context);
        // initViews is overridable and runs before any subclass constructor body or field
        // initializer, so subclass fields it sets must have no initializers of their own.
        initViews();
    }

    public void setListener(ProfileCardListener listener) {
        this.listener = listener;
    }

    public void showProgress() {
        progressBar.setVisibility(VISIBLE);
    }

    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, unlike GONE.
        progressBar.setVisibility(INVISIBLE);
    }

    public void setMinMaxButtonChecked(boolean checked) {
        minMaxButton.setChecked(checked);
    }

    protected void initViews() {
        // The frame goes in first because the title view and the content container must exist
        // before the subclass layout is inflated.
        inflate(getContext(), R.layout.profile_card, this);
        titleTextView = findViewById(R.id.title);
        minMaxButton = findViewById(R.id.minMax);
        contentContainer = findViewById(R.id.contentContainer);
        progressBar = findViewById(R.id.activityIndicator);

        // getTitle is called during construction, so overrides may use the Context but not
        // subclass fields.
        titleTextView.setText(getTitle());
        minMaxButton.setOnClickListener(view -> onMinMaxClicked(minMaxButton));

        inflate(getContext(), getContentLayout(), contentContainer);

        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT));

        // Binding runs last, after both layouts exist, so every bound id can be found; subclasses
        // must call super.initViews before they touch bound views.
        unbinder = ButterKnife.bind(this);
    }

    public void unbind() {
        try {
            // A second unbind makes the generated binding throw IllegalStateException, which is
            // caught and logged here.
            if (this != null && unbinder != null) {
                unbinder.unbind();
            }
        } catch (IllegalStateException e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected abstract String getTitle();

    protected abstract int getContentLayout();

    protected void onMinMaxClicked(MNNImageButton button) {
        button.toggle();
        if (listener != null) {
            // toggle runs first, so isChecked gives the new state: checked means the card has just
            // been expanded.
            if (button.isChecked()) {
                listener.onExpanded(this);
            } else {
                listener.onCollapsed(this);
            }
        }
    }

    public interface ProfileCardListener {
        void onCollapsed(ProfileCard card);

        void onExpanded(ProfileCard card);
    }
}
