/*
 * Hosts a vertical list panel with a hide icon, a recycler list, a chapters container and a
 * divider line, all inflated into itself and tied to its fields. Hide-icon clicks are relayed to
 * one optional listener, and an adapter can be installed with a one-shot callback after the next
 * layout. The top margin can be changed with or without a 500 ms bounds animation, and
 * setChapterStyle recolors the background, divider and adapter text.
 */
package com.dranolia.maneno.ui.common;

import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.support.transition.ChangeBounds;
import android.support.transition.Transition;
import android.support.transition.TransitionManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.reading.SelectionListAdapter;

public class MNNSelectionList extends LinearLayout implements View.OnClickListener {

	@BindView(R.id.hideImageView)
    ImageView hideImageView;
	@BindView(R.id.elementsRecyclerView)
    RecyclerView elementsRecyclerView;
	@BindView(R.id.chaptersLayout)
    ViewGroup chaptersLayout;
	@BindView(R.id.dividerLineView)
    View dividerLineView;

    private View.OnClickListener hideClickListener;
    private Transition topMarginTransition = new ChangeBounds().setDuration(500);

    public MNNSelectionList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        // The layout is inflated with this view as its root before binding, since binding looks
        // the annotated views up among this view's children.
        inflate(context, R.layout.selection_list, this);
        ButterKnife.bind(this);

        hideImageView.setClickable(true);
        hideImageView.setOnClickListener(this);
        elementsRecyclerView.setHasFixedSize(true);
        elementsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
    }

    @Override
    public void onClick(View view) {
        if (R.id.hideImageView == view.getId()) {
            if (hideClickListener != null) {
                // The listener receives this whole list as the clicked view, not the icon; with no
                // listener set the click is dropped.
                hideClickListener.onClick(this);
            }
        }
    }

    public void setOnHideClickListener(View.OnClickListener onClickListener) {
        hideClickListener = onClickListener;
    }

    public void setAdapter(SelectionListAdapter adapter) {
        setAdapter(adapter, null);
    }

    /**
     * Sets the adapter for the list and runs the runnable when the next layout is done.
     *
     * @param adapter  the new adapter
     * @param onLaidOut a runnable that will be run after the next layout.
     */
    public void setAdapter(SelectionListAdapter adapter, final Runnable onLaidOut) {
        elementsRecyclerView.setAdapter(adapter);

        if (onLaidOut != null) {
            // Add a global layout listener
            getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // Runs on the first global layout pass of the view tree after this call, which
                    // need not be caused by the new adapter.
                    onLaidOut.run();

                    // Remove this global layout listener.
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                        // Removing itself makes the callback fire only once; below Jelly Bean the
                        // older removeGlobalOnLayoutListener name is used instead.
                        getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    } else {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            });
        }
    }

    public void setTopMarginAnimated(int newTopMargin) {
        setNewTopMargin(newTopMargin, true);
    }

    public void setNewTopMargin(int newTopMargin, boolean animated) {
        // The request is compared with getTop, the current top position inside the parent, rather
        // than with the stored margin; when they match nothing changes or animates.
        if (newTopMargin != getTop()) {
            if (animated) {
                // The parent must be a ViewGroup; the delayed transition on it animates this
                // view's resulting bounds change.
                TransitionManager.beginDelayedTransition((ViewGroup) getParent(), topMarginTransition);
            }

            ((MarginLayoutParams) getLayoutParams()).topMargin = newTopMargin;
            // The cast above needs MarginLayoutParams from the parent, and requestLayout applies
            // the new margin on the next pass.
            requestLayout();
        }
    }

    public void setChapterStyle(Integer requestedBackgroundColor, Integer dividerLineColor, int normalTextColor, int selectedTextColor) {
        if (requestedBackgroundColor != null) {
            chaptersLayout.setBackgroundResource(R.drawable.chapters_dyslexic_background_with_shadow);
            // A requested color equal to the blackBackground resource is swapped for
            // blackChaptersBackground as the tint.
            if (requestedBackgroundColor == ContextCompat.getColor(getContext(), R.color.blackBackground)) {
                chaptersLayout.getBackground().setColorFilter(ContextCompat.getColor(getContext(), R.color.blackChaptersBackground),
                    PorterDuff.Mode.MULTIPLY);
            } else {
                chaptersLayout.getBackground().setColorFilter(requestedBackgroundColor, PorterDuff.Mode.MULTIPLY);
            }
        } else {
            chaptersLayout.setBackgroundResource(R.drawable.chapters_background_with_shadow);
        }

        if (dividerLineColor != null) {
            dividerLineView.setBackgroundColor(dividerLineColor);
        } else {
            dividerLineView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.greyLineColor));
        }

        // Text colors reach only an adapter already installed; one set afterwards does not get
        // them from here.
        if (elementsRecyclerView.getAdapter() != null) {
            ((SelectionListAdapter) elementsRecyclerView.getAdapter()).setColors(normalTextColor, selectedTextColor);
        }
    }
}
