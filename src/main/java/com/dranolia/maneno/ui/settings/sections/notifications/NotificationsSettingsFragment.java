/*
 * Shows the notification settings screen: a list of notification types and a turn-on-all switch,
 * both driven by NotificationsSettingsPresenter. The fragment builds the adapter and passes row
 * taps and taps on the switch row to the presenter. The presenter flips the models and calls back
 * through NotificationsSettingsView to refresh rows, set the switch, reveal content or report an
 * error. Dependencies, including the presenter, come from the component extended with a
 * NotificationsModule built with this fragment. The presenter saves and restores the list through
 * the instance-state bundle.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.SwitchCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.settings.sections.BaseSectionFragment;
import com.dranolia.maneno.ui.settings.sections.notifications.di.NotificationsModule;

import java.util.List;

import javax.inject.Inject;

public class NotificationsSettingsFragment extends BaseSectionFragment implements NotificationsSettingsView {

    @BindView(R.id.notificationTypes)
    RecyclerView notificationTypesRecyclerView;

    @BindView(R.id.switchCompat)
    SwitchCompat turnOnAllSwitchCompat;

    @BindView(R.id.title)
    CustomFontTextView turnOnAllTitleTextView;

    private NotificationTypesAdapter adapter;

    @Inject
    NotificationsSettingsPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings_notifications;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // setupViews must run before presenter.initialize. With a saved bundle, initialize calls
        // showNotificationTypes at once, and that method uses the adapter created in setupViews.
        setupViews();

        presenter.initialize(savedInstanceState);

        return view;
    }

    private void setupViews() {
        turnOnAllTitleTextView.setFont("1");
        turnOnAllTitleTextView.setText(R.string.turn_on_all_notifications);

        // The switch is not clickable, so a tap reaches the turnOnAllLayout handler, and the
        // switch changes only when the presenter calls setTurnOnAllChecked.
        turnOnAllSwitchCompat.setClickable(false);

        adapter = new NotificationTypesAdapter();

        adapter.setListener(new NotificationTypesAdapter.OnTypeClickListener() {
            @Override
            public void onTypeClick(int position, NotificationType type) {
                // presenter.showMessage flips the active state of the type at this position and
                // saves it.
                presenter.showMessage(position);
            }
        });

        notificationTypesRecyclerView.setAdapter(adapter);

        ((SimpleItemAnimator) notificationTypesRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Change animations were just turned off, so notifyItemChanged redraws a row without a
        // cross-fade. Nested scrolling is disabled so the list scrolls together with its enclosing
        // scrolling parent.
        notificationTypesRecyclerView.setNestedScrollingEnabled(false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // The presenter writes its current types into the same bundle that initialize reads back
        // when the fragment is recreated.
        presenter.saveState(outState);
    }

    @Override
    protected String getSectionTitle() {
        return getString(R.string.notifications);
    }

    @Override
    protected void injectDependencies() {
        getComponent()
                .plus(new NotificationsModule(this))
                .inject(this);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @OnClick(R.id.turnOnAllLayout)
    void onTurnOnAllClick() {
        // The switch state passed here is the state from before the tap, and the presenter toggles
        // the types that match it.
        presenter.setTurnOnAllChecked(turnOnAllSwitchCompat.isChecked());
    }

    @Override
    public void showNotificationTypes(List<NotificationType> notificationTypes) {
        // The first delivery of the list reveals content that was hidden while loading.
        if (isContentHidden()){
            showContent();
        }
        adapter.replaceItems(notificationTypes);
    }

    @Override
    public void updateNotificationType(NotificationType type) {
        // The row is found with indexOf on the adapter's items, so the type passed in must be the
        // same object the adapter holds, or equal to it.
        adapter.notifyItemChanged(adapter.indexOf(type));
    }

    @Override
    public void setTurnOnAllChecked(boolean active) {
        turnOnAllSwitchCompat.setChecked(active);
    }

    @Override
    public void showRequestError() {
        getBaseActivity().showMessage(R.string.general_request_error_message);
    }

    @Override
    public String getScreenName() {
        return "Notification Settings Screen";
    }
}
