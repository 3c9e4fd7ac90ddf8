/*
 * Base dialog fragment that builds its dependency component from the application's component and
 * offers loading and error display. The loading indicator is bound optionally, so both loading
 * methods ignore a missing view. Notification and reward video requests are accepted but do
 * nothing.
 */
package com.dranolia.maneno.ui.base;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.dranolia.maneno.ManenoApplication;
import com.dranolia.maneno.R;
import com.dranolia.maneno.di.component.AppComponent;
import com.dranolia.maneno.di.component.DialogComponent;
import com.dranolia.maneno.di.modules.DialogCaster;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.ui.common.MNNDialogFragment;

public class BaseDialogFragment extends DialogFragment implements BaseView
{
	@BindView(R.id.activityIndicator)
	ProgressBar activityIndicator;

	protected DialogComponent buildComponent()
	{
		// Passes this fragment to the new component through DialogCaster; getActivity must be
		// non-null, so call only while attached.
		return getApplicationComponent().createAppModuleComponent(new DialogCaster(this));
	}

	private AppComponent getApplicationComponent()
	{
		return ((ManenoApplication) getActivity().getApplicationContext()).getAppComponent();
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
		// Shown through the child fragment manager, so the message dialog belongs to this fragment
		// rather than the activity.
		fragment.show(getChildFragmentManager(), "ErrorDialog");
	}

	@Override
	public void handleNotification(Notification notification)
	{

	}

	@Override
	public void showVideo(String name, String question, Video video)
	{

	}
}
