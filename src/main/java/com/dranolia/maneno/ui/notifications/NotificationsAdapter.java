/*
 * Lists notifications in a RecyclerView, adding a date view above a row whenever
 * ManenoUtils.reformatDate gives it a different value than the previous row. getItemViewType
 * chooses between the two layouts, and createNotificationViewHolder inflates the matching one.
 * bindViewHolder fills icon, title, message, time and, where the layout has one, the date. Items
 * come from BaseListAdapter's items list and are cast to Notification. Row clicks go through the
 * ViewHolder to the listener set by setOnItemClickListener.
 */
package com.dranolia.maneno.ui.notifications;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.util.Date;

public class NotificationsAdapter extends BaseListAdapter {

    /**
     * The view types also select the layout: 1 picks item_notification, and any other value picks
     * item_notification_with_date.
     */
    private static final int VIEW_TYPE_MESSAGE = 1;

    private static final int VIEW_TYPE_DATE = 2;

    public interface OnNotificationClickListener {

        void onNotificationClick(Notification notification);
    }

    /**
     * Null until set; clicks are dropped while it is null.
     */
    private OnNotificationClickListener listener;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createNotificationViewHolder(parent, viewType);
    }

    public void setOnItemClickListener(OnNotificationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        // The first row always gets the date layout because there is no previous row to compare it
        // with.
        if (position == 0)
            return VIEW_TYPE_DATE;

        try {
            Notification item = (Notification) items.get(position);
            Notification previousItem = (Notification) items.get(position - 1);

            final String dateCategory = ManenoUtils.reformatDate(item.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            final String previousDateCategory = ManenoUtils.reformatDate(previousItem.getTimeStamp(), "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
            // Two equal values, or a value that came back null, give a plain row; only two
            // differing values give the date layout. For example, if rows 4 and 3 reformat to the
            // same string, row 4 is plain.
            return dateCategory == null || previousDateCategory == null ||
                    dateCategory.equals(previousDateCategory)
                    ? VIEW_TYPE_MESSAGE : VIEW_TYPE_DATE;
        } catch (ParseException e) {
            ThrowableExtension.printStackTrace(e);
            // A parse failure also gives a plain row, so an unreadable timestamp never adds a date
            // view.
            return VIEW_TYPE_MESSAGE;
        }
    }

    public ViewHolder createNotificationViewHolder(ViewGroup parent, int viewType) {
        // Any viewType other than VIEW_TYPE_MESSAGE inflates the layout that contains a date view.
        int layout = viewType == VIEW_TYPE_MESSAGE ?
                R.layout.item_notification : R.layout.item_notification_with_date;
        View v = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new ViewHolder(v);
    }

    public void bindViewHolder(ViewHolder holder, int position) {
        Notification notification = (Notification) items.get(position);
        // Picasso loads asynchronously into the recycled ImageView, replacing any earlier request
        // made for that view.
        Picasso.with(holder.context).load(notification.getIconUrl()).into(holder.iconImageView);
        // An empty title is hidden with GONE so it takes no space in the row.
        holder.titleTextView.setVisibility(ManenoUtils.isNotEmpty(notification.getTitle()) ? View.VISIBLE : View.GONE);
        holder.titleTextView.setText(notification.getTitle());
        holder.messageTextView.setText(notification.getMessage());

        // A timestamp that fails to parse leaves date null. Both formatters then return null,
        // which clears the time and date texts.
        Date date = null;
        try {
            date = ManenoUtils.parseDate(notification.getTimeStamp(),
                    "yyyy-MM-dd'T'HH:mm:ssZZZZZ");
        } catch (ParseException e) {}

        holder.timeTextView.setText(formatTime(holder.context, date));

        // Null for layouts without a date view.
        if (holder.dateTextView != null)
            holder.dateTextView.setText(formatDate(holder.context, date));
    }

    private String formatTime(Context context, Date date) {
        // Uses the device's time format, so the same moment reads as 14:05 or 2:05 PM depending on
        // the user's setting.
        return date == null ? null
                : DateFormat.getTimeFormat(context).format(date);
    }

    private String formatDate(Context context, Date date) {
        if (date == null) {
            return null;
        } else if (DateUtils.isToday(date.getTime())) {
            return context.getString(R.string.today);
        } else if (isYesterday(date)) {
            return context.getString(R.string.yesterday);
        } else {
            return DateFormat.getMediumDateFormat(context).format(date);
        }
    }

    /**
     * Adds one day and tests for today. A date at 22:00 yesterday plus 24 hours lands at 22:00
     * today and matches.
     */
    private boolean isYesterday(Date date) {
        return DateUtils.isToday(date.getTime() + DateUtils.DAY_IN_MILLIS);
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView iconImageView;

        @BindView(R.id.title)
        TextView titleTextView;

        @BindView(R.id.message)
        TextView messageTextView;

        @BindView(R.id.time)
        TextView timeTextView;

        @BindView(R.id.date)
        TextView dateTextView;

        protected ViewHolder(View itemView) {
            super(itemView);
        }

        @OnClick(R.id.notificationLayout)
        void onClick() {
            // getAdapterPosition reflects the holder's current position after inserts or removals.
            // A null item or a missing listener ends the click silently.
            Notification notification = (Notification) getItem(getAdapterPosition());
            if (notification != null && listener != null)
                listener.onNotificationClick(notification);
        }
    }
}
