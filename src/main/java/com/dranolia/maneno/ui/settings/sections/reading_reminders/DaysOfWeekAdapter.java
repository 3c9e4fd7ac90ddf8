/*
 * Lists every weekday from DayOfWeek.list() as rows and uses a separate list, days, to hold which
 * of them are selected. Binding a row sets its text and ticks it when that day is in days. Tapping
 * a row adds or removes the day in that same list and refreshes just that row. The list passed in
 * is stored as it is, not copied, so the caller's list changes as the user taps.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.util.Calendar;
import java.util.List;

public class DaysOfWeekAdapter extends BaseListAdapter<DayOfWeek, DaysOfWeekAdapter.ViewHolder> {

    /**
     * Selected days; items always holds the full week.
     */
    private List<DayOfWeek> days;

    public DaysOfWeekAdapter(List<DayOfWeek> days) {
        super(DayOfWeek.list());

        this.days = days;
    }

    public List<DayOfWeek> getDays() {
        return days;
    }

    public void setDays(List<DayOfWeek> days) {
        this.days = days;
        // Rebinds all rows, because any row's checked state may differ under the new selection.
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_of_week, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DayOfWeek dayOfWeek = items.get(position);
        // Fills the every_s format with the day's long display name.
        holder.nameCheckedTextView.setText(holder.context.getString(R.string.every_s, dayOfWeek.getDisplayName(Calendar.LONG)));
        // Checked state comes only from membership in days, so duplicate entries still show one
        // tick.
        holder.nameCheckedTextView.setChecked(days.contains(dayOfWeek));
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.name)
        CheckedTextView nameCheckedTextView;

        protected ViewHolder(View v) {
            super(v);
            v.setOnClickListener(view -> {
                int position = getAdapterPosition();
                DayOfWeek dayOfWeek = getItem(position);
                // A null day means the tap has no valid item position, so it is ignored.
                if (dayOfWeek != null) {
                    if (days.contains(dayOfWeek)) {
                        // At least one day always stays selected
                        if (days.size() > 1) {
                            days.remove(dayOfWeek);
                            notifyItemChanged(position);
                        }
                    } else {
                        days.add(dayOfWeek);
                        notifyItemChanged(position);
                    }
                }
            });
        }
    }
}
