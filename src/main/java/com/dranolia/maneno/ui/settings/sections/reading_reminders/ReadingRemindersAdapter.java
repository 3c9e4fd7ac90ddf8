/*
 * Lists reading reminders, showing each one's title and a line that combines its repeat days with
 * its time of day. Tapping a row passes its reminder to an optional click listener. The repeat
 * line joins the days' short names with commas and formats the hour and minute as a short,
 * locale-dependent time, then places both parts into a string resource.
 */
package com.dranolia.maneno.ui.settings.sections.reading_reminders;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.settings.DayOfWeek;
import com.dranolia.maneno.domain.model.settings.ReadingReminder;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.List;

public class ReadingRemindersAdapter extends BaseListAdapter<ReadingReminder, ReadingRemindersAdapter.ViewHolder> {

    /**
     * May stay null; taps are then ignored.
     */
    private OnReminderClickListener listener;

    public void setListener(OnReminderClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_reading_reminder, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReadingReminder reminder = items.get(position);
        holder.titleTextView.setText(reminder.getTitle());
        holder.repeatTimeTextView.setText(formatRepeatTime(holder.context, reminder));
    }

    /**
     * Example: days Monday and Wednesday at hour 7, minute 30 give "Mon, Wed" plus a short time
     * such as 7:30 in the device locale, placed into the resource format. A null or empty day list
     * yields an empty days part.
     */
    private String formatRepeatTime(Context context, ReadingReminder reminder) {
        List<DayOfWeek> days = reminder.getRepetitionDays();
        StringBuilder daysBuilder = new StringBuilder();
        if (days != null) {
            for (DayOfWeek day : days) {
                // Adds a separator only before the second and later names, so there is no leading
                // comma.
                if (daysBuilder.length() > 0) {
                    daysBuilder.append(", ");
                }
                daysBuilder.append(day.getDisplayName(Calendar.SHORT));
            }
        }

        // Starts from the current date and time; only hour and minute are replaced, and the short
        // time format shows neither the date nor the seconds left over from it.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, reminder.getHour());
        calendar.set(Calendar.MINUTE, reminder.getMinute());

        return context.getString(R.string.reading_reminder_repeat_time_value, daysBuilder.toString(), DateFormat.getTimeInstance(DateFormat.SHORT).format(calendar.getTime()));
    }

    public interface OnReminderClickListener {
        void onReminderClick(ReadingReminder reminder);
    }

    public class ViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.title)
        TextView titleTextView;

        @BindView(R.id.repeatTime)
        TextView repeatTimeTextView;

        protected ViewHolder(View v) {
            super(v);
            v.setOnClickListener(view -> {
                ReadingReminder reminder = getItem(getAdapterPosition());
                // Skips the tap when there is no item at that position or when no listener is set.
                if (reminder != null && listener != null) {
                    listener.onReminderClick(reminder);
                }
            });
        }
    }
}
