/*
 * Wraps a PopupWindow holding a list of days of the week, with a DaysOfWeekAdapter that keeps the
 * current selection. Callers seed the selection with setSelectedDays, open the window with
 * showAsDropDown, and read the choice back with getSelectedDays, typically from a dismiss
 * listener. showAsDropDown first shows the window under the source view and then moves it once the
 * content has been laid out.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;

import java.util.List;

public class ReadingRemindersDaysPopup {

    private final PopupWindow popupWindow;
    private final View contentView;
    private final View bubbleLayout;
    private final DaysOfWeekAdapter daysAdapter;

    public ReadingRemindersDaysPopup(final Context context) {
        contentView = View.inflate(context, R.layout.popup_days_of_week, null);
        bubbleLayout = contentView.findViewById(R.id.bubbleLayout);

        // The adapter starts with every day from DayOfWeek.list() and is the only store of the
        // selection; the popup keeps no copy of its own.
        daysAdapter = new DaysOfWeekAdapter(DayOfWeek.list());
        final RecyclerView daysRecyclerView = (RecyclerView) contentView.findViewById(R.id.days);
        daysRecyclerView.setAdapter(daysAdapter);

        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setBackgroundDrawable(ContextCompat.getDrawable(context, R.color.transparent));
        // With outside touches enabled, tapping outside the window closes it; the transparent
        // background leaves only the inflated layout visible.
        popupWindow.setOutsideTouchable(true);
    }

    public List<DayOfWeek> getSelectedDays() {
        return daysAdapter.getDays();
    }

    public void setSelectedDays(final List<DayOfWeek> days) {
        daysAdapter.setDays(days);
    }

    public void showAsDropDown(final View source) {
        popupWindow.showAsDropDown(source);

        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int totalHeight = contentView.getMeasuredHeight();
        final int popupHeight = bubbleLayout.getMeasuredHeight();
        // The measured content is the bubble plus arrow space, and half of the leftover height is
        // taken as the arrow height. For example, a total of 120 px and a bubble of 100 px give an
        // arrowHeight of 10.
        final int arrowHeight = (totalHeight - popupHeight) / 2;

        // once laid out, move the popup so it sits centered above the source view
        contentView.post(() -> {
            // This centers the popup horizontally on the source: a 200 px source and a 300 px
            // popup give an xoff of -50, so the popup overhangs by 50 px on each side.
            final int xoff = (source.getWidth() - contentView.getWidth()) / 2;
            // The negative offset lifts the window from its drop-down spot below the source to
            // above it. A 48 px source, a 100 px bubble and a 10 px arrow give a yoff of -158.
            final int yoff = -(arrowHeight + popupHeight + source.getHeight());
            // A width and height of -1 keep the window's current size, so only its position
            // changes.
            popupWindow.update(source, xoff, yoff, -1, -1);
        });
    }

    public void dismiss() {
        popupWindow.dismiss();
    }

    public void setOnDismissListener(PopupWindow.OnDismissListener onDismissListener) {
        popupWindow.setOnDismissListener(onDismissListener);
    }

}
