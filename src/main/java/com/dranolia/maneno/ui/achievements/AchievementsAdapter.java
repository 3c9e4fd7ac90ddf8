/*
 * Shows a list of achievements in a RecyclerView, with one inflated item_achievement row per list
 * entry. onCreateViewHolder inflates a row and wraps it in a ViewHolder whose views ButterKnife
 * binds. onBindViewHolder fetches the achievement at that position and has the holder load its
 * icon through Picasso and set its name. The list is kept by reference, so the item count follows
 * its size.
 */
package com.dranolia.maneno.ui.achievements;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Achievement;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AchievementsAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<Achievement> achievements;
    private final LayoutInflater inflater;

    public AchievementsAdapter(Context context, List<Achievement> achievements) {
        super();

        this.context = context;
        this.achievements = achievements;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The adapter is declared without a holder type, so each holder is cast back here. This
        // works because onCreateViewHolder always returns this class's ViewHolder.
        bindViewHolder((ViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createAchievementViewHolder(parent, viewType);
    }

    public ViewHolder createAchievementViewHolder(ViewGroup parent, int viewType) {
        // Passing false means the parent only supplies layout parameters, because RecyclerView
        // attaches the row itself.
        View view = inflater.inflate(R.layout.item_achievement, parent, false);
        return new ViewHolder(view);
    }

    public void bindViewHolder(ViewHolder viewHolder, int position) {
        Achievement achievement = this.achievements.get(position);
        viewHolder.bind(context, achievement);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.achievementImageView)
        ImageView achievementImageView;
        @BindView(R.id.achievementName)
        TextView achievementName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
        public void bind(Context context, Achievement achievement) {
            // fit() scales the image to the view's measured size, so the icon fills the image
            // view.
            Picasso.with(context).load(achievement.getIconUrl()).fit().into(achievementImageView);
            achievementName.setText(achievement.getName());
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so bindViewHolder is never asked for a position.
        return this.achievements != null ? this.achievements.size() : 0;
    }
}
