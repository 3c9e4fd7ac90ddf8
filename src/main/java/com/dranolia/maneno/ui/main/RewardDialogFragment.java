/*
 * Builds the reward dialog from its arguments alone. newInstance puts the name, the question and
 * the Video, wrapped so it is parcelable, into the bundle, and onCreateView reads them back to
 * fill two text views and start playback. Because the data lives in the arguments, the framework
 * can rebuild the fragment with the same content.
 */
package com.dranolia.maneno.ui.main;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.VideoView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.Video;
import com.dranolia.maneno.ui.main.model.VideoParcelableWrapper;

/**
 * Plays the reward video of a notification, under the rewarded user's name and the question it
 * answers. The close button dismisses it.
 */
public class RewardDialogFragment extends DialogFragment
{
    private static final String ARG_NAME = "ARG_NAME";
    private static final String ARG_QUESTION = "ARG_QUESTION";
    private static final String ARG_VIDEO = "ARG_VIDEO";

    public static RewardDialogFragment newInstance(String name, String question, Video video)
    {
        Bundle args = new Bundle();
        args.putString(ARG_NAME, name);
        args.putString(ARG_QUESTION, question);
        // The bundle only holds parcelable values, so the Video goes in wrapped.
        args.putParcelable(ARG_VIDEO, new VideoParcelableWrapper(video));
        RewardDialogFragment fragment = new RewardDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.dialog_reward, container, false);
        // Precondition: the fragment was made through newInstance, because the arguments are used
        // here with no null check.
        Bundle args = getArguments();
        ((TextView) view.findViewById(R.id.rewardNameTextView)).setText(args.getString(ARG_NAME));
        ((TextView) view.findViewById(R.id.rewardQuestionTextView)).setText(args.getString(ARG_QUESTION));
        view.findViewById(R.id.rewardCloseButton).setOnClickListener(v -> dismiss());
        VideoParcelableWrapper wrapper = args.getParcelable(ARG_VIDEO);
        // A missing wrapper or video skips playback only; the name, question and close button
        // still work.
        Video video = wrapper != null ? wrapper.getVideo() : null;
        if (video != null)
        {
            // A downloaded copy plays from the file, otherwise the video streams from its address.
            String source = video.getFileAbsolutePath() != null ? video.getFileAbsolutePath() : video.getUrl();
            // With neither a file path nor a URL, the video view is left empty.
            if (source != null)
            {
                VideoView videoView = view.findViewById(R.id.rewardVideoView);
                // Uri.parse takes both kinds of source, the local path and the remote URL.
                videoView.setVideoURI(Uri.parse(source));
                // Playback starts as soon as the view is built, with no tap needed.
                videoView.start();
            }
        }
        return view;
    }
}
