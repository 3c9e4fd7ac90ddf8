/*
 * Shows the details of one Notification. newInstance packs it into the fragment arguments,
 * onCreate unpacks it, and onCreateView binds the views, fills them through populateViews and
 * attaches the presenter. The action button passes the same notification to
 * NotificationPresenter.routeNotification. That call either navigates or calls back updateTitle,
 * which here closes a WelcomeScreenDialogFragment parent. The notification field is the state
 * shared by creation, view filling and the click handler. The view fields are valid only between
 * binding in onCreateView and unbinding in onDestroyView.
 */
package com.dranolia.maneno.ui.notifications;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.animations.VideoPlayer;
import com.dranolia.maneno.ui.base.BaseFragment;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.common.CustomFontTextView;
import com.dranolia.maneno.ui.common.MNNButton;
import com.dranolia.maneno.ui.main.WelcomeScreenDialogFragment;
import com.dranolia.maneno.ui.main.model.NotificationParcelableWrapper;
import com.dranolia.maneno.ui.notifications.di.NotificationsModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class NotificationFragment extends BaseFragment implements NotificationView {

    /**
     * Null until onCreate finds a wrapper in the arguments; populateViews skips on null and
     * routeNotification ignores it.
     */
    private Notification notification;

    @BindView(R.id.notificationTitle)
    CustomFontTextView notificationTitle;

    @BindView(R.id.notificationMessage)
    CustomFontTextView notificationMessage;

    @BindView(R.id.actionButton)
    MNNButton actionButton;

    @Inject
    NotificationPresenter presenter;

    @BindView(R.id.animationVideoPlayer)
    VideoPlayer animationVideoPlayer;

    @BindView(R.id.profilePicture)
    ImageView profilePicture;

    @BindView(R.id.notificationImage)
    ImageView notificationImage;

    private Unbinder unbinder;

    /**
     * The notification is wrapped because fragment arguments must be Parcelable. The key must
     * match the one read in onCreate, or notification stays null and the screen is left unfilled.
     */
    public static NotificationFragment newInstance(Notification notification) {
        NotificationFragment fragment = new NotificationFragment();
        Bundle args = new Bundle();
        args.putParcelable("PARAM_NOTIFICATION", new NotificationParcelableWrapper(notification));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public String getScreenName() {
        return "Notification Details Screen";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects arguments set by newInstance; an absent wrapper leaves notification null.
        NotificationParcelableWrapper parcelable = getArguments().getParcelable("PARAM_NOTIFICATION");
        if (parcelable != null)
            notification = parcelable.getNotification();
    }

    @Override
    protected void injectDependencies() {
        getComponent().plus(new NotificationsModule(this)).inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must come before populateViews, which writes into the bound view fields.
        View view = inflater.inflate(R.layout.fragment_notification, container, false);
        unbinder = ButterKnife.bind(this, view);
        populateViews();
        presenter.attachView(this);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbinder is set only in onCreateView, so the check covers a view that was never created.
        if (unbinder != null)
            unbinder.unbind();
    }

    /**
     * Every visibility here is set explicitly except the action button's. That button is only ever
     * made visible, and otherwise keeps what the layout gives it.
     */
    private void populateViews() {
        if (notification == null)
            return;
        notificationTitle.setText(notification.getTitle());
        notificationMessage.setText(notification.getMessage());
        // Needs both an action id and button text; an id of 3 with empty text leaves the button as
        // the layout set it.
        if (notification.getActionId() != null && ManenoUtils.isNotEmpty(notification.getButtonText())) {
            actionButton.setText(notification.getButtonText());
            actionButton.setVisibility(View.VISIBLE);
        }
        if (ManenoUtils.isNotEmpty(notification.getInitiatorProfileImageUrl())) {
            profilePicture.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(notification.getInitiatorProfileImageUrl()).fit().centerCrop().into(profilePicture);
        } else {
            profilePicture.setVisibility(View.GONE);
        }
        // Both media views are reset first so that at most one ends up visible. INVISIBLE keeps
        // their space in the layout, unlike GONE.
        animationVideoPlayer.setVisibility(View.INVISIBLE);
        notificationImage.setVisibility(View.INVISIBLE);
        // A video takes precedence: when both a video and an image URL are present, only the video
        // is shown.
        if (notification.getVideo() != null) {
            animationVideoPlayer.setVisibility(View.VISIBLE);
            animationVideoPlayer.setVideo(notification.getVideo(), true, true);
        } else if (ManenoUtils.isNotEmpty(notification.getImageUrl())) {
            notificationImage.setVisibility(View.VISIBLE);
            Picasso.with(getContext()).load(notification.getImageUrl()).into(notificationImage);
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.notification_details);
    }

    /**
     * notification may be null here; routeNotification returns early for null or for a missing
     * action id.
     */
    @OnClick(R.id.actionButton)
    void onActionButtonClick() {
        presenter.routeNotification(notification);
    }

    @Override
    protected BasePresenter getUnbinder() {
        return presenter;
    }

    @Override
    public void updateTitle() {
        // Only a WelcomeScreenDialogFragment parent is dismissed; with any other parent, or none,
        // this does nothing.
        Fragment parentFragment = getParentFragment();
        if (parentFragment != null && parentFragment instanceof WelcomeScreenDialogFragment)
            ((WelcomeScreenDialogFragment) parentFragment).dismiss();
    }
}
