/*
 * Base fragment that injects dependencies, reports screen tracking, sets the activity title and
 * shows pushed notifications as toasts while started. Loading, notification and video requests are
 * forwarded to the host BaseActivity, and onDestroyView detaches the subclass presenter, strips
 * the view tree and dismisses any toast. Subclasses supply the title, screen name and presenter.
 */
package com.dranolia.maneno.ui.base;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.di.component.AppComponent;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.domain.preferences.ViewCallbacks;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.CustomToast;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.TtsErrorDialogs;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseFragment extends Fragment implements FragmentView
{
	@Inject
	ViewCallbacks presenter;
	@Inject
	protected Logger repository;

	private CustomToast toast;
	private MNNDialogFragment errorDialog;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Injection must come first, since the tracking call below uses the injected presenter.
		injectDependencies();
		// Tracking runs only when isNotEmpty accepts getTitle's value; onResume uses the same
		// value as the activity title.
		if (ManenoUtils.isNotEmpty((Object) getTitle()))
		{
			presenter.setTrackInfo(getScreenName(), getTitle());
			FirebaseAnalytics.getInstance(getContext()).setCurrentScreen(getActivity(), getScreenName(), null);
		}
	}

	@Override
	public void onStart()
	{
		super.onStart();
		// Registered only between onStart and onStop, so notification events reach the fragment
		// only while it is started.
		EventBus.getDefault().register(this);
	}

	@Override
	public void onStop()
	{
		super.onStop();
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onDestroyView()
	{
		// The presenter is detached before the views are stripped, and the toast is dismissed
		// before super runs.
		if (getUnbinder() != null)
			getUnbinder().detachView();
		View v = getView();
		if (v != null)
			recycleView(v);

		if (toast != null)
			toast.dismiss();

		super.onDestroyView();
	}

	/**
	 * Same walk as BaseActivity.recycleView: clears background callbacks depth first and empties
	 * ViewGroups, skipping AdapterViews whose removeAllViews would throw.
	 */
	protected void recycleView(View view)
	{
		if (view.getBackground() != null)
		{
			view.getBackground().setCallback(null);
		}
		if (view instanceof ViewGroup && !(view instanceof AdapterView))
		{
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++)
			{
				recycleView(((ViewGroup) view).getChildAt(i));
			}

			((ViewGroup) view).removeAllViews();
		}
	}

	/**
	 * Delivered on the main thread; each event replaces the stored toast with a newly built one.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onNotificationReceived(final Notification notification){
		if(notification != null)
		{
			//Create/Reconfigure toast
			toast = new CustomToast.ToastBuilder(getContext())
					.setTitle(notification.getTitle())
					.setMessage(notification.getMessage())
					.setIconUrl(notification.getIconUrl())
					.setOnClickListener(toastView -> {

						//If toast is clicked, tell activity to notify listeners
						if(getUnbinder() != null)
							getUnbinder().handleNotification(notification);
					})
					.build();

			toast.showInFragment(this);
		}
	}


	@Override
	public void onResume()
	{
		super.onResume();
		updateTitle();
	}

	private void updateTitle()
	{
		//Update the title
		Activity activity = getActivity();
		if(activity != null)
		{
			// A null title leaves the activity title as it is.
			String title = getTitle();
			if(title != null)
				activity.setTitle(title);
		}
	}

	protected BaseActivity getBaseActivity()
	{
		// Throws ClassCastException if the host is not a BaseActivity; returns null when detached.
		return ((BaseActivity) getActivity());
	}

	protected AppComponent getComponent()
	{
		return ((ManenoApplication) getActivity().getApplicationContext()).getAppComponent();
	}

	protected boolean isLandscape()
	{
		return getContext().getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

	@Override
	public void showLoading()
	{
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.showLoading();
	}

	@Override
	public void hideLoading()
	{
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.hideLoading();
	}

	@Override
	public void handleNotification(Notification notification)
	{
		// Wraps the notification in a one-element list and lets the host activity show it.
		ActivityView activityView = getBaseActivity();

		//Inform activity to handle notification
		if (activityView != null){
			ArrayList<Notification> notifications = new ArrayList<>();
			notifications.add(notification);
			activityView.showNotifications(notifications);
		}
	}

	@Override
	public void showVideo(String name, String question, Video video)
	{
		//Inform activity to handle notification
		BaseActivity activity = getBaseActivity();
		if (activity != null)
			activity.showVideo(name, question, video);
	}

	@Override
	public void showErrorDialog()
	{
		// Same single-dialog guard as BaseActivity: held while open, cleared by the dialog's
		// callback; shown through getFragmentManager, not the child manager.
		if (errorDialog == null)
		{
			errorDialog = TtsErrorDialogs.createTtsErrorDialog(getActivity(), () -> {
				errorDialog = null;
			});
			errorDialog.show(getFragmentManager(), "ErrorDialog");
		}
	}

	@Override
	public void showMessage(int stringResId)
	{
		showMessageDialog(R.string.error, stringResId);
	}

	public void showMessageDialog(int titleResId, int messageResId)
	{
		MNNDialogFragment fragment =
				MNNDialogFragment.newInstance(getString(titleResId), getString(messageResId), getString(R.string.ok));
		fragment.setButton1Listener(v -> {
			fragment.setButton1Listener((View.OnClickListener) null);
			fragment.dismiss();
		});
		// Message dialogs use the child fragment manager, so they belong to this fragment.
		fragment.show(getChildFragmentManager(), "ErrorDialog");
	}

	protected abstract void injectDependencies();

	// Subclasses give their presenter under one of these two names.
	protected BasePresenter getUnbinder()
	{
		// Defaults to null, so onDestroyView and toast clicks do nothing with a presenter unless a
		// subclass overrides one of the two.
		return getPresenter();
	}

	protected BasePresenter getPresenter()
	{
		return null;
	}
}
