/*
 * Builds an error dialog shown when no text-to-speech engine is available, with a cancel button
 * and an install button that opens a store listing for a speech engine package.
 */
package com.dranolia.maneno.ui.common;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.util.ManenoUtils;

public class TtsErrorDialogs {

    public static MNNDialogFragment createTtsErrorDialog(Context context, MNNDialogFragment.DismissListener dismissListener) {
        final MNNDialogFragment fragment = MNNDialogFragment.newInstance(context.getString(R.string.error), context.getString(R.string.tts_engine_not_available_message), context.getString(R.string.cancel), context.getString(R.string.install));
        fragment.setButton1Listener(v -> {
            // Each button clears its own listener before dismissing, so a second tap does nothing.
            fragment.setButton1Listener((View.OnClickListener) null);
            fragment.dismiss();
        });
        fragment.setButton2Listener(v -> {
            fragment.setButton2Listener(null);
            fragment.dismiss();
            String marketPackageName = "com.google.android.tts";
            // The store listing is opened only after the dialog is dismissed.
            openMarketListing(context, marketPackageName);
        });
        fragment.setDismissListener(dismissListener);
        return fragment;
    }

    private static void openMarketListing(Context context, String packageName) {
        try {
            // A null context or empty package name skips the store entirely.
            if (context == null || !ManenoUtils.isNotEmpty(packageName))
                return;

            // Try opening the market using market protocol
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // The new-task flag lets the listing start from a context that is not an Activity.
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // When no app handles the market scheme this throws ActivityNotFoundException, and the
            // handler below retries with the web listing; any other failure is swallowed.
            context.startActivity(i);
        } catch (ActivityNotFoundException anfe) {
            // If play store itself has not been found, open the market with its play store URL
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        } catch (Throwable ignored) {
        }
    }
}
