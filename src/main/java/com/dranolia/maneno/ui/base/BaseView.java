package com.dranolia.maneno.ui.base;

import android.content.Context;

import com.dranolia.maneno.domain.model.Notification;
import com.dranolia.maneno.domain.model.Video;

/**
 * View contract used by BasePresenter.
 */
public interface BaseView {
    void showLoading();

    void hideLoading();

    // The same as hideLoading, under the name some presenters call it by.
    default void getSession() {
        hideLoading();
    }

    Context getContext();

    void handleNotification(Notification notification);
    void showVideo(String title, String description, Video video);

    /**
     * Takes an Android string resource id, as BasePresenter passes R.string values.
     */
    void showMessage(int errorResourceId);
}
