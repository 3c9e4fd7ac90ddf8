/*
 * Shows an audiobook's cover and playback bar and drives playback through a player obtained from
 * AudioBookPlayerService. onCreate starts the service and then binds to it. When the binding comes
 * up, PlayerConnection asks for the titled notification, hands the player and any saved state to
 * the presenter, and unbinds at once. The service keeps running because it was started, so finish
 * has to stop it explicitly. Chapter titles and progress reach the screen through the
 * AudioReadingView methods and are passed on to the reading bar.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.widget.ImageView;

import butterknife.BindView;

import com.dranolia.maneno.R;
import com.dranolia.maneno.domain.model.BookInfo;
import com.dranolia.maneno.ui.base.BasePresenter;
import com.dranolia.maneno.ui.reading.base.BaseReadingActivity;
import com.dranolia.maneno.ui.reading.base.BaseReadingBar;
import com.dranolia.maneno.ui.reading.base.BaseReadingPresenter;
import com.dranolia.maneno.ui.reading.di.AudioReadingModule;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

public class AudioReadingActivity extends BaseReadingActivity implements AudioReadingView {

    @Inject
    AudioReadingPresenter presenter;

    @BindView(R.id.coverImageView)
    ImageView coverImageView;

    @BindView(R.id.readingBar)
    AudioReadingBar readingBar;

    /**
     * Kept so stopPlayerService stops the same service that was started.
     */
    private Intent serviceIntent;

    /**
     * Non-null only until the service connects.
     */
    private PlayerConnection connection;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startPlayerService(savedInstanceState);

        // readingBar and presenter must already be set when super.onCreate returns, since they are
        // used right away.
        readingBar.setListener(presenter);

        getAudioPresenter().loadUserTask(bookId);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The presenter writes into the same bundle that returns to onCreate on recreation and is
        // then handed to PlayerConnection.
        presenter.saveState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void finish() {
        // Only finish stops the service; a configuration change recreates the activity without
        // calling finish, so playback keeps running and the new instance starts and binds again.
        stopPlayerService();
        super.finish();
    }

    private void startPlayerService(final Bundle savedInstanceState) {

        serviceIntent = new Intent(this, AudioBookPlayerService.class);
        connection = new PlayerConnection(savedInstanceState);
        // On O and later startForegroundService is used, which obliges the service to call
        // startForeground; onStartCommand does that with the placeholder notification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(serviceIntent);
        } else {
            startService(serviceIntent);
        }
        // Flag 0 leaves out BIND_AUTO_CREATE, so this binding relies on the start call above to
        // create the service.
        bindService(serviceIntent, connection, 0);
    }

    private void stopPlayerService() {
        if (connection != null) {
            unbindService(connection);
        }
        if (serviceIntent != null) {
            stopService(serviceIntent);
        }
    }

    @Override
    protected BaseReadingBar getReadingBar() {
        return readingBar;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_reading_audio;
    }

    @Override
    protected void injectDependencies() {
        AudioReadingModule module = new AudioReadingModule(this);
        getComponent().plus(module).injectActivity(this);
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    protected AudioReadingPresenter getAudioPresenter() {
        return presenter;
    }

    /**
     * Returns the same presenter as getPresenter and getAudioPresenter, typed for the base reading
     * screen.
     */
    @Override
    protected BaseReadingPresenter getPresenter2() {
        return getAudioPresenter();
    }

    @Override
    public void setChapterTitle(final String title) {
        super.setChapterTitle(title);
        readingBar.setChapterTitle(title);
    }

    @Override
    public void showCover(final String url) {
        // Picasso loads the image asynchronously and sets it on the view when it arrives.
        Picasso.with(this)
                .load(url)
                .into(coverImageView);
    }

    @Override
    public void updateProgress(final int currentPosition, final int totalDuration) {
        readingBar.setProgress(currentPosition, totalDuration);
    }

    private class PlayerConnection implements ServiceConnection {

        private Bundle bundle;

        private PlayerConnection(Bundle bundle) {
            this.bundle = bundle;
        }

        @Override
        public void onServiceConnected(final ComponentName name, final IBinder service) {
            // The cast holds because the service runs in this process and onBind returns its
            // PlayerBinder object itself.
            final AudioBookPlayerService.PlayerBinder playerBinder = (AudioBookPlayerService.PlayerBinder) service;
            BookInfo bookInfo = getAudioPresenter().getBookInfo();

            // Cleared before unbindService below, so a later stopPlayerService does not unbind a
            // second time, which would throw.
            connection = null;
            // This leads to the service's startForeground call, which startForegroundService
            // requires.
            // The book is read from the session cache; a book not found there leaves the app's name.
            if (bookInfo != null) {
                playerBinder.showNotification(bookInfo.getName(), bookInfo.getAuthorName());
            }
            // bundle is the activity's saved state, or null on a first launch, so restoring has to
            // wait until the player is available here.
            getAudioPresenter().attach(playerBinder.getPlayer(), bundle);
            // Unbinding right away leaves the service running because it was started; the
            // presenter keeps its own reference to the player.
            unbindService(this);
        }

        @Override
        public void onServiceDisconnected(final ComponentName name) {
        }
    }
}
