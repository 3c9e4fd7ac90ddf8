/*
 * Base activity that sets each screen to full screen, injects its dependencies, shows a
 * no-connection text while offline and offers shared dialogs for errors, notifications and reward
 * videos. onCreate injects before anything else; onStart and onStop register and unregister the
 * connectivity receiver as a pair, and onDestroy detaches the subclass presenter and strips the
 * view tree. Views are bound optionally, so each UI helper checks its view for null before use.
 */
package com.dranolia.maneno.ui.base;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.di.component.AppComponent;
import com.dranolia.maneno.domain.logging.Logger;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.User;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.network.NetworkStateReceiver;
import com.dranolia.maneno.speech.SpeechSynthesizer;
import com.dranolia.maneno.ui.common.ClockIndicatorView;
import com.dranolia.maneno.ui.common.MNNDialogFragment;
import com.dranolia.maneno.ui.common.TtsErrorDialogs;
import com.dranolia.maneno.ui.common.TypefaceLoader;
import com.dranolia.maneno.ui.common.TypefaceSpan;
import com.dranolia.maneno.ui.main.MainActivity;
import com.dranolia.maneno.ui.main.RewardDialogFragment;
import com.dranolia.maneno.ui.main.WelcomeScreenDialogFragment;

import java.util.ArrayList;

import javax.inject.Inject;

public abstract class BaseActivity extends AppCompatActivity implements NetworkStateReceiver.NetworkStateListener, ActivityView
{
	@Inject
	SpeechSynthesizer presenter;
	@Inject
	protected Logger repository;

	@BindView(R.id.activityIndicator)
	ProgressBar activityIndicator;
	@BindView(R.id.appBarLayout)
	AppBarLayout appBarLayout;
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	@BindView(R.id.noConnectionTextView)
	TextView noConnectionTextView;
	@BindView(R.id.clockIndicatorView)
	ClockIndicatorView clockIndicatorView;

	private MNNDialogFragment errorDialog;
	private NetworkStateReceiver networkReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		//Setup app to display full screen
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		super.onCreate(savedInstanceState);

		// Subclasses fill the injected fields here; presenter and repository stay null until this
		// runs.
		injectDependencies();
		networkReceiver = new NetworkStateReceiver();
		// Routes the current title through the overriding setTitle so the custom typeface span is
		// applied.
		setTitle(getTitle());	//This will force font override
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		// Stops any ongoing speech when the activity leaves the foreground.
		if(presenter != null)
			presenter.stop();
	}

	@Override
	protected void onStart()
	{
		super.onStart();
		// The listener is set before registering and cleared after unregistering in onStop, so
		// network callbacks reach only a started activity.
		networkReceiver.setListener(this);
		registerReceiver(networkReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

		//Force toolbar to maintain correct height
		if(toolbar != null)
		{
			// Posted so it runs after layout, when getHeight reports the measured height; pinning
			// that as the minimum keeps the toolbar from shrinking. The inner null check covers
			// the field being cleared before the post runs.
			toolbar.post(() -> {
				if (toolbar != null)
					toolbar.setMinimumHeight(toolbar.getHeight());
			});
		}
	}

	@Override
	protected void onStop()
	{
		unregisterReceiver(networkReceiver);
		networkReceiver.setListener(null);
		super.onStop();
	}

	@Override
	protected void onDestroy()
	{
		if (getUnbinder() != null)
			getUnbinder().detachView();
		super.onDestroy();
		View rootView = findViewById(android.R.id.content);
		if (rootView != null)
			recycleView(rootView);
	}

	/**
	 * Clears each background drawable's callback and empties every ViewGroup depth first.
	 * AdapterViews are left intact because removeAllViews is unsupported on them and would throw.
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

	@Override
	public void onNetworkStateChanged(boolean connected)
	{
		if (noConnectionTextView != null)
		{
			noConnectionTextView.setVisibility(connected ? View.GONE : View.VISIBLE);
		}
	}

	@Override
	public Context getContext()
	{
		return this;
	}

	protected abstract void injectDependencies();

	// Subclasses give their presenter under one of these two names.
	protected BasePresenter getUnbinder()
	{
		// The default chain returns null, so with neither method overridden onDestroy skips the
		// detach.
		return getPresenter();
	}

	protected BasePresenter getPresenter()
	{
		return null;
	}

	protected AppComponent getComponent()
	{
		return ((ManenoApplication) getApplicationContext()).getAppComponent();
	}

	@Override
	public void navigateToMain()
	{
		startActivity(MainActivity.createIntent(this));
	}

	@Override
	public void showLoading()
	{
		if (activityIndicator != null)
			activityIndicator.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideLoading()
	{
		if (activityIndicator != null)
			activityIndicator.setVisibility(View.INVISIBLE);
	}

	@Override
	public void showOfflineError()
	{
		showMessageDialog(R.string.offline, R.string.offline_message);
	}

	@Override
	public void showGeneralError()
	{
		showMessage(R.string.general_error_popup_message);
	}

	public void animateViewShake(View v)
	{
		// Keyframes swing the view right 30, left 20 and settle back to 0 over 600 ms, so it ends
		// where it started.
		ObjectAnimator
				.ofFloat(v, "translationX", 0, 30, -20, 20, -10, 10, 0)
				.setDuration(600)
				.start();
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
		fragment.show(getSupportFragmentManager(), "ErrorDialog");
	}

	@Override
	public void showErrorDialog()
	{
		// The field guards against stacking: while a dialog is held, later calls do nothing; the
		// callback handed to the dialog clears it so a later error can show a new one.
		if (errorDialog == null)
		{
			errorDialog = TtsErrorDialogs.createTtsErrorDialog(this, () -> {
				errorDialog = null;
			});
			errorDialog.show(getSupportFragmentManager(), "ErrorDialog");
		}
	}

	public SpeechSynthesizer getSpeechSynthesizer()
	{
		return presenter;
	}

	public void hideAppBar()
	{
		if(appBarLayout != null)
			appBarLayout.setVisibility(View.GONE);
	}

	public void showAppBar()
	{
		if(appBarLayout != null)
			appBarLayout.setVisibility(View.VISIBLE);
	}

	@Override
	public void showNotifications(ArrayList<Notification> notifications)
	{
		// Null or empty lists show nothing; otherwise the whole list goes to one welcome dialog.
		if(notifications != null && notifications.size() > 0)
			WelcomeScreenDialogFragment.newInstance(notifications).show(getSupportFragmentManager(), "dialog");
	}

	@Override
	public void handleNotification(Notification notification)
	{
		// A single notification is wrapped in a one-element list and shown through
		// showNotifications.
		if(notification != null){
			ArrayList<Notification> notifications = new ArrayList<>();
			notifications.add(notification);
			showNotifications(notifications);
		}
	}

	@Override
	public void showVideo(String name, String question, Video video)
	{
		RewardDialogFragment.newInstance(name, question, video).show(getSupportFragmentManager(), "RewardDialog");
	}

	@Override
	public void setTitle(CharSequence title)
	{
		if(title != null)
		{
			// The span covers the whole title, from 0 to its length; a null title is passed on
			// unchanged.
			Typeface typeface = TypefaceLoader.getTypeface(this, "1");
			SpannableString typefaceSpan = new SpannableString(title);
			typefaceSpan.setSpan(new TypefaceSpan(typeface), 0, title.length(), 0);
			super.setTitle(typefaceSpan);
		}
		else
			super.setTitle(null);
	}

	@Override
	public void updateClock(User user, Integer time)
	{
		// A null time leaves the clock untouched; a null user passes a null level.
		if(time != null && clockIndicatorView != null)
			clockIndicatorView.setTime(user != null ? user.getLevel() : null, time);
	}
}
