/*
 * Pages a list of step views, keeping the list passed in rather than a copy, and uses each view
 * itself as its page's key object. replaceStep swaps one entry, stops the old step's playback and
 * notifies the pager. getItemPosition then reports views no longer in the list as gone, so the
 * pager removes them.
 */
package com.dranolia.maneno.ui.signup;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.dranolia.maneno.ui.signup.steps.BaseStepView;

import java.util.List;

class StepsPagerAdapter extends PagerAdapter {
    private final List<BaseStepView> steps;

    StepsPagerAdapter(List<BaseStepView> stepsViews) {
        steps = stepsViews;
    }

    @Override
    public Object instantiateItem(ViewGroup collection, int position) {
        View view = steps.get(position);

        // A view that already has a parent is not added again, because a second addView for it
        // would fail.
        if (view.getParent() == null) {
            collection.addView(view);
        }

        return steps.get(position);
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view) {
        collection.removeView((View) view);
    }

    @Override
    public int getCount() {
        return steps.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return steps.get(position).getTitle();
    }

    @Override
    public int getItemPosition(Object object) {
        // Views still in the list keep their page, while a view replaced by replaceStep gets
        // POSITION_NONE and is dropped by the pager.
        if (steps.contains(object)) {
            return PagerAdapter.POSITION_UNCHANGED;
        }

        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    BaseStepView getStep(int position) {
        return steps.get(position);
    }

    String getStepCode(int position) {
        return steps.get(position)
                .getCode();
    }

    /**
     * Out-of-range positions are ignored. The old step's playback is stopped before the pager is
     * notified, so a removed step no longer plays.
     */
    void replaceStep(int position, BaseStepView view) {
        if (position < 0 || position >= steps.size()) {
            return;
        }

        BaseStepView oldStep = steps.set(position, view);

        if (oldStep != null) {
            oldStep.stopPlayback();
        }

        notifyDataSetChanged();
    }
}
