/*
 * Shows each notification type as a row with an icon loaded from its URL, its name, and a switch
 * that shows whether it is active. Row taps go to one optional listener along with the position
 * and the item. The switch itself takes no clicks, so its state changes only when the row is bound
 * again.
 */
package com.dranolia.maneno.ui.settings.sections.notifications;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.support.v7.widget.SwitchCompat;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.NotificationType;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

public class NotificationTypesAdapter extends BaseListAdapter<NotificationType, NotificationTypesAdapter.ViewHolder> {

    public interface OnTypeClickListener {
        void onTypeClick(int position, NotificationType type);
    }

    private OnTypeClickListener listener;

    public void setListener(OnTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row to the parent itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_notification_switcher, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationType type = items.get(position);

        // Picasso loads the icon asynchronously into the recycled image view, using the context
        // held by the base holder.
        Picasso.with(holder.context)
                .load(type.getIconUrl())
                .into(holder.iconImageView);

        holder.titleTextView.setText(type.getName());

        // The switch is set on every bind because a recycled holder still shows the switch state
        // of its previous row.
        holder.switchCompat.setChecked(type.getActive());
    }

    public class ViewHolder extends BaseViewHolder {

        @BindView(R.id.icon)
        ImageView iconImageView;

        @BindView(R.id.title)
        TextView titleTextView;

        @BindView(R.id.switchCompat)
        SwitchCompat switchCompat;

        protected ViewHolder(View root) {
            super(root);

            // The switch is used right after super(root), so the base holder must already have
            // bound the annotated fields. Making it unclickable sends taps to the row listener
            // below.
            switchCompat.setClickable(false);

            root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, not at bind time, so it stays correct
                    // after items move.
                    int position = getAdapterPosition();
                    NotificationType type = getItem(position);
                    // The click is dropped when getItem returns no item for the position or when
                    // no listener is set.
                    if (type != null && listener != null) {
                        listener.onTypeClick(position, type);
                    }
                }
            });
        }
    }

}
