/*
 * Shows help videos grouped by type in one RecyclerView by flattening an ordered map of type to
 * video list into rows. With headers on, each group passing ManenoUtils.isNotEmpty yields a header
 * row and then its videos; with headers off, only the videos appear. No index is cached:
 * getItemCount, getEntryAt and indexOfVideo walk the map on every call. One video row can be
 * marked checked through selectedPosition.
 */
package com.dranolia.maneno.ui.help_center;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.HelpVideo;
import com.dranolia.maneno.domain.model.HelpVideoType;
import com.dranolia.maneno.domain.util.ManenoUtils;
import com.dranolia.maneno.ui.common.CheckableLinearLayout;
import com.dranolia.maneno.ui.common.adapter.BaseListAdapter;
import com.squareup.picasso.Picasso;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * An adapter to help video list
 */
public class HelpVideosAdapter extends RecyclerView.Adapter {

    /**
     * The map's iteration order is the on-screen order; it is held as passed to setData, not
     * copied.
     */
    private LinkedHashMap<HelpVideoType, List<HelpVideo>> videoGroups;
    private boolean showHeaders;
    private OnVideoClickListener clickListener;

    /**
     * Flat row index of the checked row, or NO_POSITION; setData leaves it unchanged.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder((BaseListAdapter.BaseViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a header and 2 a video; createItemViewHolder relies on the same two
        // values.
        return isHeaderPosition(position) ? 1 : 2;
    }

    public BaseListAdapter.BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 1) {
            return new HeaderViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help_video_header, parent, false));
        }
        return new VideoViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_help_video, parent, false));
    }

    public void bindItemViewHolder(BaseListAdapter.BaseViewHolder viewHolder, int position) {


        if (viewHolder instanceof HeaderViewHolder) {
            bindHeaderViewHolder((HeaderViewHolder) viewHolder, position);
        } else {
            bindVideoViewHolder((VideoViewHolder) viewHolder, position);
        }
    }

    private void bindHeaderViewHolder(final HeaderViewHolder viewHolder, int position) {
        // For a header position, getEntryAt returns the group's type with no video, so only the
        // type is read.
        HelpVideoType type = getEntryAt(position).getType();
        viewHolder.headerTextView.setText(type.getDescription());
    }

    private void bindVideoViewHolder(VideoViewHolder viewHolder, int position) {

        HelpVideo video = getEntryAt(position).getVideo();
        // Picasso loads the video's URL into the thumbnail, showing black until loaded and scaling
        // it with fit and centerCrop to the view's size.
        Picasso.with(viewHolder.context).load(video.getUrl())
                .placeholder(R.color.black).fit().centerCrop().into(viewHolder.thumbnailImageView);

        viewHolder.titleTextView.setText(video.getTitle());

        // The checked state is set on every bind, so a recycled row never keeps an old check mark.
        viewHolder.rootLayout.setChecked(position == selectedPosition);
    }

    public void setData(LinkedHashMap<HelpVideoType, List<HelpVideo>> videoGroups, boolean showHeaders) {
        this.videoGroups = videoGroups;
        this.showHeaders = showHeaders;
        notifyDataSetChanged();
    }


    public void setSelectedPosition(int position) {
        if (position != selectedPosition) {
            int oldSelectedPosition = selectedPosition;
            selectedPosition = position;
            // The old and the new position are each notified only when in range, so NO_POSITION or
            // an index past the end is skipped.
            if (oldSelectedPosition >= 0 && oldSelectedPosition < getItemCount()) {
                notifyItemChanged(oldSelectedPosition);
            }
            if (selectedPosition >= 0 && selectedPosition < getItemCount()) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    public void setOnVideoClickListener(OnVideoClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public boolean isHeaderPosition(int position) {
        // Always false when headers are off or position is out of range; otherwise a header is an
        // entry with a type and no video.
        if (showHeaders && position >= 0 && position < getItemCount()) {
            VideoEntry videoEntry = getEntryAt(position);
            return videoEntry != null && videoEntry.getType() != null && videoEntry.getVideo() == null;
        }
        return false;
    }

    public HelpVideo selectFirstVideo() {
        HelpVideo video = getFirstVideo();
        int position = indexOfVideo(video);
        setSelectedPosition(position);
        return video;
    }

    public HelpVideo selectVideo(int position) {
        // A header position can be selected too; getVideoAt then returns null because header
        // entries carry no video.
        setSelectedPosition(position);
        return getVideoAt(position);
    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        if (videoGroups != null) {
            for (List<HelpVideo> videoGroup : videoGroups.values()) {
                // Groups failing ManenoUtils.isNotEmpty are skipped here and in getEntryAt, so
                // they add neither a header nor rows. Example: A with 2 videos and C with 1,
                // headers on, gives 3 + 2 = 5.
                if (!ManenoUtils.isNotEmpty((Object) videoGroup)) continue;
                itemCount += showHeaders ? videoGroup.size() + 1 : videoGroup.size();
            }
        }
        return itemCount;
    }


    private HelpVideo getVideoAt(int position) {
        VideoEntry entry = getEntryAt(position);
        return entry != null ? entry.getVideo() : null;
    }

    private HelpVideo getFirstVideo() {
        if (videoGroups != null && !videoGroups.isEmpty()) {
            // Only the first group in map order is looked at; if it fails isNotEmpty, null is
            // returned even when later groups hold videos.
            List<HelpVideo> videos = videoGroups.values().iterator().next();
            if (ManenoUtils.isNotEmpty((Object) videos)) {
                return videos.get(0);
            }
        }
        return null;
    }

    private int indexOfVideo(HelpVideo video) {
        if (videoGroups != null && video != null) {
            int position = 0;
            for (List<HelpVideo> videoGroup : videoGroups.values()) {
                // With headers, each group's header takes one slot before its videos. Example: for
                // A=[a1, a2] and C=[c1], A moves position to 1 with no match and then to 3; C
                // moves it to 4, and c1 at index 0 gives 4.
                if (showHeaders) position++;
                if (videoGroup.contains(video)) {
                    return position + videoGroup.indexOf(video);
                }
                position += videoGroup.size();
            }
        }
        return RecyclerView.NO_POSITION;
    }

    private VideoEntry getEntryAt(int position) {
        if (videoGroups != null) {
            int offset = 0;
            for (Map.Entry<HelpVideoType, List<HelpVideo>> videosGroup : videoGroups.entrySet()) {
                if (!ManenoUtils.isNotEmpty((Object) videosGroup.getValue())) continue;
                // After this, offset is the flat index of this group's first video, and the
                // header, if any, sits at offset - 1.
                if (showHeaders) offset++;
                // With A=[a1, a2], C=[c1] and headers, position 3 fails 3 < 2 + 1 for A, so offset
                // becomes 3. For C offset becomes 4, 3 < 1 + 4 holds, and videoPosition is -1, so
                // a header entry for C is returned.
                if (position < videosGroup.getValue().size() + offset) {
                    int videoPosition = position - offset;
                    HelpVideo video = videoPosition < 0 ? null : videosGroup.getValue().get(videoPosition);
                    return new VideoEntry(videosGroup.getKey(), video);
                }
                offset += videosGroup.getValue().size();
            }
        }
        return null;
    }

    class HeaderViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.videoHeaderTextView)
        TextView headerTextView;

        HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    class VideoViewHolder extends BaseListAdapter.BaseViewHolder {

        @BindView(R.id.videoRootLayout)
        CheckableLinearLayout rootLayout;
        @BindView(R.id.videoThumbnailImageView)
        ImageView thumbnailImageView;
        @BindView(R.id.videoTitleTextView)
        TextView titleTextView;

        VideoViewHolder(View itemView) {
            super(itemView);
            // The click looks up the entry at the current adapter position and reports it only
            // when the entry holds a video and a listener is set.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                VideoEntry videoEntry = getEntryAt(position);
                if (videoEntry != null && videoEntry.getVideo() != null && clickListener != null) {
                    clickListener.onVideoClick(videoEntry.getVideo(), position);
                }
            });
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(HelpVideo video, int position);
    }


    /**
     * Pairs a type with one video, or with null to mark a group header; getEntryAt builds a new
     * entry on each call.
     */
    private class VideoEntry implements Map.Entry {

        private final HelpVideoType type;
        private HelpVideo video;

        private VideoEntry(HelpVideoType type, HelpVideo video) {
            this.type = type;
            this.video = video;
        }

        @Override
        public HelpVideoType getKey() {
            return getType();
        }

        @Override
        public HelpVideo getValue() {
            return getVideo();
        }

        public HelpVideoType getType() {
            return type;
        }

        public HelpVideo getVideo() {
            return video;
        }

        public HelpVideo setVideo(HelpVideo video) {
            HelpVideo currentVideo = this.video;
            this.video = video;
            return currentVideo;
        }

        @Override
        public HelpVideo setValue(Object value) {
            return setVideo((HelpVideo) value);
        }
    }
}
