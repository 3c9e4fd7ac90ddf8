/*
 * Popup offering five rating choices. Each image view in the popup's content forwards its click to
 * the registered listener with a fixed value from 1 to 5. positionPopup shows the popup at an
 * anchor through TipPopup's showText with no text.
 */
package com.dranolia.maneno.ui.bookdetails;

import android.content.Context;
import android.view.View;

import com.dranolia.maneno.R;
import com.dranolia.maneno.ui.common.TipPopup;

public class RatingView extends TipPopup {
    private OnRatingListener listener;

    public RatingView(Context context, int layoutId, int scaleAnimId) {
        super(context, layoutId, scaleAnimId);
        contentView.findViewById(R.id.ratingOneImageView).setOnClickListener(v -> {
            // Clicks made before a listener is set, or after it is set to null, are ignored.
            if (listener != null) {
                listener.onRatingSelected(v, 1);
            }
        });
        contentView.findViewById(R.id.ratingTwoImageView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRatingSelected(v, 2);
            }
        });
        contentView.findViewById(R.id.ratingThreeImageView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRatingSelected(v, 3);
            }
        });
        contentView.findViewById(R.id.ratingFourImageView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRatingSelected(v, 4);
            }
        });
        contentView.findViewById(R.id.ratingFiveImageView).setOnClickListener(v -> {
            if (listener != null) {
                listener.onRatingSelected(v, 5);
            }
        });
    }

    public void setOnRatingListener(OnRatingListener listener) {
        this.listener = listener;
    }

    public void positionPopup(View anchor) {
        super.showText(anchor, null);
    }

    public interface OnRatingListener {
        /**
         * Receives the clicked image view along with its value from 1 to 5.
         */
        void onRatingSelected(View v, int rating);
    }

}
