/*
 * Robolectric tests of AzanService, its foreground notification, the media player and the
 * AzanActivity screen. start() sends "azanData" either to a freshly created service or again to a
 * running one and drains the looper. Media is faked: every file descriptor becomes a string of its
 * offset and every source lasts 1000 ms, so a sound ends after one second of looper time and two
 * sources compare equal when they start at the same offset. A create listener keeps `player`
 * pointing at the newest player. The tests cover volume, sound choice by type and preferences,
 * stopping by intent, completion, the notification buttons and the "twelve.app/azan" Flutter
 * channel.
 */
package app.twelve.azan;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.os.Looper;

import app.core.ContextPreferencesKt;
import app.twelve.MainActivity;
import app.twelve.R;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;

import java.lang.reflect.Field;
import java.time.Duration;
import java.time.LocalDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowService;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AzanServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ShadowMediaPlayer player;

    @Before
    public void setUp() {
        // closeActivity ends the process unless MainActivity runs.
        MainActivity.running = true;
        // Maps each descriptor to "at <offset>", so raw() below and the player's data source match
        // when they point at the same raw resource.
        DataSource.setFileDescriptorTransform((fd, offset) -> "at " + offset);
        // Each source has a 1000 ms duration and no preparation delay, so playback starts at once
        // and completes after one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
        // Every new MediaPlayer replaces `player`, so after a second azan this field holds the new
        // one.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player = shadow);
    }

    @After
    public void tearDown() {
        // Resets the static flag so it doesn't leak into other tests.
        MainActivity.running = false;
    }

    /**
     * With a null controller the service is built and created; otherwise the running instance gets
     * a new intent, the way a second azan reaches a live service.
     */
    private ServiceController<AzanService> start(ServiceController<AzanService> controller, String type) {
        Intent intent = new Intent(app, AzanService.class).putExtra("azanData", AzanJson.params(LocalDateTime.now(), type, 5));
        controller = controller == null ? Robolectric.buildService(AzanService.class, intent).create() : controller.withIntent(intent);
        controller.startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Turns a raw resource into a DataSource through the same descriptor transform, giving the
     * value the player should report; the descriptor is closed once the source is built.
     */
    private static DataSource raw(int id) throws Exception {
        try (AssetFileDescriptor afd = RuntimeEnvironment.getApplication().getResources().openRawResourceFd(id)) {
            return DataSource.toDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
        }
    }

    /**
     * Notification 1001 as currently posted, which the service reposts when the mute state
     * changes.
     */
    private Notification posted() {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(1001);
    }

    /**
     * Joins the titles of the first two actions: the mute toggle, then close.
     */
    private static String actions(Notification n) {
        return n.actions[0].title + "," + n.actions[1].title;
    }

    @Test
    public void playsInForegroundAndStopsAtTheEnd() throws Exception {
        // Volume 50 in the stored settings JSON drives the expectations below.
        ContextPreferencesKt.getPreferences(app).edit().putString("AZAN_SETTINGS_MODEL", "{\"volume\":50}").commit();
        AudioManager audio = app.getSystemService(AudioManager.class);
        int max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        ServiceController<AzanService> controller = start(null, "morning");
        ShadowService service = shadowOf(controller.get());
        assertEquals(1001, service.getLastForegroundNotificationId());
        Notification n = service.getLastForegroundNotification();
        assertEquals("mute_adhan_service_channel", n.getChannelId());
        // The title is the arCity field of the params.
        assertEquals("طهران", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("اذان در حال پخش است", n.extras.getString(Notification.EXTRA_TEXT));
        assertEquals("بی‌صدا,بستن", actions(n));
        assertEquals(raw(R.raw.azan_1), player.getDataSource());
        assertTrue(player.isReallyPlaying());
        // Settings volume 50 sets the stream to half; then the player takes the stream's fraction.
        assertEquals(max / 2, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // With a maximum of 15, for example, the stream is set to 7 and the player to 7/15;
        // integer division happens before the float division.
        assertEquals((float) (max / 2) / max, player.getLeftVolume(), 1e-6);

        // Sound preferences for the next two azans: "night" is expected to use azan_3 and the
        // "pre" reminder to use reminder_azan.
        ContextPreferencesKt.getPreferences(app).edit().putString("AZAN_ASSET_SOUND", "file:///s/azan_3.m4a")
                .putString("REMINDER_AZAN_ASSET_SOUND", "reminder_azan.m4a").commit();
        // Kept because the create listener replaces `player` when the next azan starts.
        ShadowMediaPlayer first = player;
        start(controller, "night");
        assertEquals(ShadowMediaPlayer.State.END, first.getState()); // a new azan stops the one playing
        assertEquals(raw(R.raw.azan_3), player.getDataSource());
        start(controller, "pre");
        assertEquals(raw(R.raw.reminder_azan), player.getDataSource());

        // Opening the screen, then idling two seconds, lets the one-second source finish;
        // completion must end the player, stop the foreground state, stop the service and finish
        // the activity.
        AzanActivity activity = Robolectric.buildActivity(AzanActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(service.isForegroundStopped());
        assertTrue(service.isStoppedBySelf());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopActionEndsTheService() {
        ServiceController<AzanService> controller = start(null, "midday");
        AzanActivity activity = Robolectric.buildActivity(AzanActivity.class).setup().get();
        // A STOP intent with start id 2 goes to the running service.
        controller.withIntent(new Intent(app, AzanService.class).setAction("STOP")).startCommand(0, 2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(shadowOf(controller.get()).isForegroundStopped());
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void stopInAFreshProcessEndsTheService() throws Exception {
        // Clears AzanPlayer's static instance, as in a new process where no azan was started; STOP
        // must still stop the service.
        Field instance = AzanPlayer.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        ServiceController<AzanService> controller = Robolectric.buildService(AzanService.class,
                new Intent(app, AzanService.class).setAction("STOP")).create().startCommand(0, 1);
        assertTrue(shadowOf(controller.get()).isStoppedBySelf());
        controller.destroy();
    }

    @Test
    public void startsMutedDuringACall() {
        app.getSystemService(AudioManager.class).setMode(AudioManager.MODE_IN_CALL);
        start(null, "morning"); // the stream's volume arrives after the mute
        // Left volume stays 0 because the call mute is applied after the stream volume.
        assertEquals(0f, player.getLeftVolume(), 0);
    }

    @Test
    public void notificationButtons() throws Exception {
        start(null, "morning");
        // Unmuted level, used to check that unmute restores it exactly.
        float volume = player.getLeftVolume();
        AzanActivity activity = Robolectric.buildActivity(AzanActivity.class).setup().get();
        // The first action mutes; its label then changes, and pressing it again restores the saved
        // volume.
        posted().actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0f, player.getLeftVolume(), 0);
        assertEquals("باصدا,بستن", actions(posted()));
        posted().actions[0].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(volume, player.getLeftVolume(), 0);
        assertEquals("بی‌صدا,بستن", actions(posted()));
        // The second action closes: the player ends and the screen finishes.
        posted().actions[1].actionIntent.send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(ShadowMediaPlayer.State.END, player.getState());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void azanScreenChannel() throws Exception {
        start(null, "morning");
        AzanActivity activity = Robolectric.buildActivity(AzanActivity.class).setup().get();
        // Messenger of the activity's engine, used to send channel calls as the Dart side would;
        // each reply's value is the mute state after the call.
        BinaryMessenger dart = activity.getFlutterEngine().getDartExecutor().getBinaryMessenger();
        assertEquals(true, dart.send("twelve.app/azan", "mute", null).value);
        assertEquals("باصدا,بستن", actions(posted()));
        assertEquals(false, dart.send("twelve.app/azan", "unmute", null).value);
        assertEquals("بی‌صدا,بستن", actions(posted()));
        assertEquals(true, dart.send("twelve.app/azan", "toggleVolume", null).value);
        assertEquals("باصدا,بستن", actions(posted()));
        // Unknown methods are reported as not implemented.
        assertTrue(dart.send("twelve.app/azan", "other", null).notImplemented);

        // Unmute, then Mute from the notification: each reaches the Dart side.
        int before = dart.getInvocations("twelve.app/azan").size();
        for (int i = 0; i < 2; i++) {
            posted().actions[0].actionIntent.send();
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<MethodCall> calls = dart.getInvocations("twelve.app/azan");
        // Exactly two new channel calls, in press order.
        assertEquals(before + 2, calls.size());
        assertEquals("unmute", calls.get(before).method);
        assertEquals("mute", calls.get(before + 1).method);

        // "close" finishes the screen and starts the service with the STOP action.
        assertEquals(true, dart.send("twelve.app/azan", "close", null).value);
        assertTrue(activity.isFinishing());
        assertEquals("STOP", shadowOf(app).getNextStartedService().getAction());
    }
}
