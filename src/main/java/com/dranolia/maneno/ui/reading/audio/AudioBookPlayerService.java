/*
 * Runs a foreground service that owns one AudioPlayer and lends it to bound clients through
 * PlayerBinder. The player is built in onCreate and released in onDestroy, so no client may use it
 * after the service stops. Each onStartCommand that runs before the titled notification exists
 * puts up a placeholder under the app name. A later showNotification call through the binder
 * replaces it, under the same id, with the book's title and author. Only the first such call takes
 * effect, and removing the task from recents stops the service.
 */
package com.dranolia.maneno.ui.reading.audio;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.support.v4.app.NotificationCompat;

import com.dranolia.maneno.R;

public class AudioBookPlayerService extends Service {

    /**
     * Created in onCreate and released in onDestroy; the binder returns this same instance to
     * every client.
     */
    private AudioPlayer player;
    private PlayerBinder binder;
    /**
     * Set only by showNotification; it stays null while the placeholder from onStartCommand is
     * shown, which is how both methods tell whether the titled notification exists yet.
     */
    private Notification notification;

    @Override
    public void onCreate() {
        super.onCreate();

        player = new AudioPlaybackController(getApplicationContext());
        binder = new PlayerBinder();
    }

    private void showNotification(String title, String author) {
        if (notification == null) {
            notification = buildNotification(getApplicationContext(), title, author);
            // Reuses the placeholder's id, so the titled notification replaces it instead of
            // adding a second one; later calls with another title are ignored because notification
            // is no longer null.
            startForeground(7618, notification);
        }
    }

    private Notification buildNotification(
            Context context,
            String title,
            String message) {
        // Runs on every build; registering a channel id that already exists does not fail, and on
        // O and later the channel must exist before a notification can post to it.
        createNotificationChannel();
        // Low priority, no defaults and a zero vibrate pattern keep the notification quiet on
        // versions before O, where the channel settings are not used.
        return new NotificationCompat.Builder(context, "AudioBookPlayerServiceChannel")
                .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_audiobook_on))
                .setSmallIcon(R.drawable.ic_audiobook)
                .setContentTitle(title)
                .setContentText(message)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setDefaults(0)
                .setVibrate(new long[]{0L})
                .build();
    }

    private void createNotificationChannel() {
        // Notification channels exist only from Android O, so older versions skip this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String name = getString(R.string.app_name);
            int importance = NotificationManager.IMPORTANCE_LOW;
            NotificationChannel channel = new NotificationChannel("AudioBookPlayerServiceChannel", name, importance);
            channel.setSound(null, null);
            channel.enableLights(false);
            channel.enableVibration(false);
            NotificationManager notificationManager = getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A service started with startForegroundService must call startForeground soon. Until the
        // book's title is known the notification shows the app's name.
        if (notification == null) {
            startForeground(7618, buildNotification(getApplicationContext(), getString(R.string.app_name), null));
        }
        // START_STICKY asks the system to recreate the service after it is killed; the new
        // instance runs onStartCommand again and shows the placeholder.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // stopSelf lets the service stop once no client is bound, and onDestroy then releases the
        // player.
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public void onDestroy() {
        player.release();
        super.onDestroy();
    }

    public class PlayerBinder extends Binder {

        public AudioPlayer getPlayer() {
            return player;
        }

        public void showNotification(String title, String author) {
            AudioBookPlayerService.this.showNotification(title, author);
        }
    }

}
