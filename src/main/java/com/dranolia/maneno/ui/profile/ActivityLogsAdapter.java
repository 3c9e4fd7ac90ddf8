/*
 * Shows ActivityLog entries in a RecyclerView, each with an icon, a message and a local time, plus
 * a date header where the day changes. getItemViewType picks the layout for each position,
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills it in, writing the date only
 * when the layout has a date view. Taps on an item go to the ActivityLogListener passed to
 * setListener.
 */
package com.dranolia.maneno.ui.profile;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.ActivityLog;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

public class ActivityLogsAdapter extends BaseListAdapter<ActivityLog, ActivityLogsAdapter.ViewHolder> {
    private ActivityLogListener listener;

    public void setListener(ActivityLogListener listener) {
        this.listener = listener;
    }

    // View type 2: item with a date header, 1: item without
    @Override
    public int getItemViewType(int position) {
        // The first item has no earlier item to compare with, so it always gets the header layout.
        if (position == 0) return 2;
        try {
            String activityDate = ManenoUtils.reformatDate(items.get(position).getActivityDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            String prevActivityDate = ManenoUtils.reformatDate(items.get(position - 1).getActivityDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            // The result is type 2 only when both reformatted dates exist and differ. A null on
            // either side falls back to 1, the plain layout.
            return activityDate != null && prevActivityDate != null && !activityDate.equals(prevActivityDate) ?
                    2 : 1;
        } catch (ParseException e) {
            e.printStackTrace();
            // A date that fails to parse also gets the plain layout.
            return 1;
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int layoutType) {
        // Any type other than 1 inflates the layout with the date header.
        int layoutRes = layoutType == 1 ? R.layout.item_activity_log : R.layout.item_activity_log_with_date;
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ActivityLog log = items.get(position);
        Picasso.with(holder.context).load(log.getIconUrl()).into(holder.iconImageView);
        holder.messageTextView.setText(log.getMessage());
        Date date = null;
        try {
            // If parsing fails, date stays null, and formatTime and formatDate then return null
            // text.
            date = ManenoUtils.parseDate(log.getActivityDate(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } catch (ParseException ignored) {}
        holder.timeTextView.setText(formatTime(holder.context, date));
        // If date layout type was provided
        if (holder.dateTextView != null) holder.dateTextView.setText(formatDate(holder.context, date));
    }

    private String formatTime(Context context, Date date) {
        if (date == null) return null;
        return android.text.format.DateFormat.getTimeFormat(context).format(date);
    }

    private String formatDate(Context context, Date date) {
        if (date == null) return null;
        // Labels are tried in this order: today, then yesterday, then the locale's medium date
        // format.
        if (DateUtils.isToday(date.getTime())) return context.getString(R.string.today);
        if (isYesterday(date)) return context.getString(R.string.yesterday);
        return android.text.format.DateFormat.getMediumDateFormat(context).format(date);
    }

    private boolean isYesterday(Date date) {
        // Adds one day and asks whether that moment is today. For example, 10:00 yesterday plus 24
        // hours is 10:00 today, so the result is true.
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }

    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.icon) ImageView iconImageView;
        @BindView(R.id.message) TextView messageTextView;
        @BindView(R.id.time) TextView timeTextView;
        @Nullable @BindView(R.id.date) TextView dateTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.activityLogLayout) void onClick() {
            ActivityLog activityLog = getItem(getAdapterPosition());
            // Ignores the tap when no item is found for the holder's position or when no listener
            // is set.
            if (activityLog == null || listener == null) return;
            listener.onActivityLogClick(activityLog);
        }
    }

    public interface ActivityLogListener {
        void onActivityLogClick(ActivityLog activityLog);
    }
}
