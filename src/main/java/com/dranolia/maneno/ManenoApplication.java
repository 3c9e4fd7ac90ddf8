/*
 * Android Application subclass whose onCreate runs three start-up steps in order. It registers the
 * Branch auto instance, installs a process-wide Picasso singleton that has the help-video
 * thumbnail handler, and only then builds the Dagger component and injects the application itself.
 * The component is created lazily under the object's lock, so every caller in the process gets the
 * same instance. Listeners are kept in a ConcurrentHashMap keyed by tag, so registration and
 * lookup may come from different threads.
 */
package com.dranolia.maneno;

import android.app.Application;

import com.dranolia.maneno.di.component.AppComponent;
import com.dranolia.maneno.di.component.DaggerAppComponent;
import com.dranolia.maneno.di.modules.AppModule;
import com.dranolia.maneno.domain.api.ListenerRegistry;
import com.dranolia.maneno.domain.api.StatusListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.dranolia.maneno.ui.help_center.VideoThumbnailRequestHandler;
import com.squareup.picasso.Picasso;

import io.branch.referral.Branch;

/**
 * The application: holds the one AppComponent of the process and the download progress listeners,
 * and sets up Branch at start.
 */
public class ManenoApplication extends Application implements ListenerRegistry {

    private AppComponent appComponent;

    private final Map<String, StatusListener> listeners = new ConcurrentHashMap<>();

    @Override
    public void onCreate() {
        super.onCreate();
        // StartActivity opens a Branch session with Branch.getInstance(), which needs this.
        Branch.getAutoInstance(this);
        // Help video thumbnails are frames of the videos, which only this handler can load. A
        // second application in the same process (tests) keeps the first instance.
        try {
            Picasso.setSingletonInstance(new Picasso.Builder(this).addRequestHandler(new VideoThumbnailRequestHandler(this)).build());
        } catch (IllegalStateException alreadySet) {
            // the singleton was set before
        }
        // The first call to getAppComponent builds the component, so injection sees Branch and
        // Picasso already set up.
        getAppComponent().inject(this);
    }

    /**
     * Synchronized so that two threads asking at the same moment cannot each build their own
     * component; one of them would then be lost.
     */
    public synchronized AppComponent getAppComponent() {
        if (appComponent == null) {
            appComponent = DaggerAppComponent.builder().setModule(new AppModule(this)).build();
        }
        return appComponent;
    }

    /**
     * A null listener removes the one registered under that tag.
     */
    @Override
    public void registerListener(String tag, StatusListener listener) {
        if (listener == null) {
            listeners.remove(tag);
        } else {
            listeners.put(tag, listener);
        }
    }

    /**
     * The progress listener registered under the tag, or null.
     */
    public StatusListener getComponent(String tag) {
        // The null check matters because ConcurrentHashMap.get throws NullPointerException on a
        // null key. A null tag therefore gives null instead of a crash.
        return tag == null ? null : listeners.get(tag);
    }
}
