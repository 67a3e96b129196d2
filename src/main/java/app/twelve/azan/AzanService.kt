/*
 * Runs the azan playback as a foreground service. startAzan and stopAzan send intents, and
 * onStartCommand routes "STOP" to stopService and anything else to handleStartIntent. The static
 * currentAzanData carries the current alarm string to buildNotification and the content intent, so
 * handleStartIntent stores it before building the first notification. playAzan creates the shared
 * AzanPlayer, wires its mute and completion callbacks, and lets a VolumeRequest adjust the volume
 * later. Notification id 1001 is shared by startForeground and showNotification, so
 * showNotification replaces the service's notification, for example to swap the mute and unmute
 * actions.
 */
package app.twelve.azan

import app.alarmtype.AlarmType
import common.VolumeRequest
import compat.ForegroundServiceStarter
import app.core.AppLogger
import app.core.AppLocaleHolder
import app.core.DrawableIds
import app.core.StringIds
import app.alarm.AzanAlarmModel
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.AudioManager
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat

// Java's static Companion field: Kotlin reads AzanPrefs.Companion (and AzanAlarmModel.Companion)
// as the nested class, so the instances are taken through a typed value.
private val azanPrefs: AzanPrefs.Companion = AzanPrefs.Companion
private val azanAlarmModel: AzanAlarmModel.Companion = AzanAlarmModel.Companion

class AzanService : Service() {
    /**
     * This is cancelled in both teardown paths so a late volume result is not applied.
     */
    private var pendingRequest: VolumeRequest? = null

    companion object {
        /**
         * buildNotification parses this string, so it must hold the current start's data before
         * any notification is built.
         */
        var currentAzanData: String = ""
        fun startAzan(context: Context, azanData: String) {
            val intent = Intent(context, AzanService::class.java)
            intent.putExtra("azanData", azanData)
            ForegroundServiceStarter.start(context, intent)
            AppLogger.log("AzanService.start", "Request start service")
        }

        fun stopAzan(context: Context) {
            val intent = Intent(context, AzanService::class.java)
            intent.action = "STOP"
            // A plain startService call is used for stopping. onStartCommand recognises the "STOP"
            // action and tears down.
            context.startService(intent)
            AppLogger.log("AzanService.stop", "Request stop service")
        }

        fun buildNotification(
            context: Context,
            channelId: String,
            isMuted: Boolean
        ): Notification {
            // The title comes from currentAzanData, not from a parameter.
            val azanModel = azanAlarmModel.fromIntentExtra(currentAzanData)
            val contentText = AppLocaleHolder.getAppLocale().getString(StringIds.notificationText)
            val closeText = AppLocaleHolder.getAppLocale().getString(StringIds.close)
            val muteText = AppLocaleHolder.getAppLocale().getString(StringIds.mute)
            val unmuteText = AppLocaleHolder.getAppLocale().getString(StringIds.unmute)
            return NotificationCompat.Builder(context, channelId).run {
                setContentTitle(azanModel.arCity)
                setContentText(contentText)
                setSmallIcon(DrawableIds.smallIcon)
                setPriority(NotificationCompat.PRIORITY_HIGH)
                setOngoing(true)
                setAutoCancel(false)
                setGroup("azan_notification")
                setCategory(Notification.CATEGORY_SERVICE)
                // Dismissing the notification sends the same close intent as the Close action.
                setDeleteIntent(AzanNotificationActionsReceiver.Companion.getCloseIntent(context))
                setContentIntent(azanNotificationCreateContentIntent(context, currentAzanData))
                // The mute channel is the only channel given here whose notifications are built
                // with no sound.
                if (channelId == "mute_adhan_service_channel")
                    setSound(null)
                // Exactly one of mute or unmute is offered, the opposite of the current state.
                if (isMuted)
                    addAction(
                        DrawableIds.unmuteIcon,
                        unmuteText,
                        AzanNotificationActionsReceiver.Companion.getUnmuteIntent(context)
                    )
                else
                    addAction(
                        DrawableIds.muteIcon,
                        muteText,
                        AzanNotificationActionsReceiver.Companion.getMuteIntent(context)
                    )
                addAction(
                    DrawableIds.closeIcon,
                    closeText,
                    AzanNotificationActionsReceiver.Companion.getCloseIntent(context)
                )
                build()
            }
        }

        fun azanNotificationCreateContentIntent(context: Context, azanData: String): PendingIntent {
            val intent = AzanActivity.Companion.createIntent(context, azanData)
            // Request code 0 with FLAG_UPDATE_CURRENT means each call updates the extras of the
            // same pending intent rather than adding a new one.
            return PendingIntent.getActivity(
                context, 0, intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }

        fun showNotification(context: Context, isMuted: Boolean) {
            // The mute channel and id 1001 are always used, matching the foreground notification
            // this replaces.
            val channelId = "mute_adhan_service_channel"
            val notification = buildNotification(context, channelId, isMuted)
            val notificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(1001, notification)
        }

        private fun setPlayerVolume(player: AzanPlayer, volumeScale: Double) {
            // AzanPlayer takes a Float, so the fetched Double scale is narrowed here.
            player.setVolume(volumeScale.toFloat())
        }

        private fun stopAzanFromService(service: AzanService) {
            service.stopService()
        }

        private fun updateActivityState(isMuted: Boolean) {
            if (isMuted) {
                // When no AzanActivity instance exists, the state change is not forwarded
                // anywhere.
                AzanActivity.Companion.getInstance()?.notifyMute()
            } else {
                AzanActivity.Companion.getInstance()?.notifyUnmute()
            }
        }
    }

    override fun onBind(intent: Intent): IBinder? = null
    fun handleStartIntent(intent: Intent): Int {
        // A start intent without "azanData" returns without going foreground or playing.
        val azanData = intent.getStringExtra("azanData") ?: run {
            AppLogger.log("AzanService.start", "The azanData is null")
            return START_NOT_STICKY
        }

        // This must be set before buildNotification below, which reads it.
        currentAzanData = azanData

        // The channel has to exist before a notification is posted on it.
        createMuteChannel()
        val muteNotification =
            buildNotification(this, "mute_adhan_service_channel", isMuted = false)

        // From Android Q onward, the media playback service type is declared along with the
        // foreground start.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            startForeground(
                1001,
                muteNotification,
                ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK
            )
        } else {
            startForeground(
                1001,
                muteNotification
            )
        }

        createAdhanChannel()
        AppLogger.log("AzanService.start", "call startForeground")
        val settings = azanPrefs.getAzanSettings(this)
        val azanModel = azanAlarmModel.fromIntentExtra(currentAzanData)
        // The alarm string is parsed again here, only to choose between the reminder and azan
        // sounds.
        playAzan(azanModel, settings)

        AppLogger.log("AzanService.start", "start service")
        // With START_STICKY the system may recreate the service with a null intent. onStartCommand
        // answers that with START_NOT_STICKY and plays nothing.
        return START_STICKY
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent == null) {
            AppLogger.log("AzanService.onStartCommand", "The intent is null, flags=$flags startId=$startId")
            return START_NOT_STICKY
        }

        return if (intent.action == "STOP") {
            stopService()
        } else {
            handleStartIntent(intent)
        }
    }

    fun createMuteChannel() {
        val channelName = "پخش اذان و یادآوری اذان"
        val channelId = "mute_adhan_service_channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val descriptionText = "برای عملکرد صحیح اذانگو باید فعال باشد"

        val channel = NotificationChannel(channelId, channelName, importance).apply {
            // The mute channel turns off lights, vibration and sound.
            enableLights(false)
            enableVibration(false)
            this.setSound(null, null)
            this.importance = NotificationManager.IMPORTANCE_DEFAULT
            description = descriptionText
        }
        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }

    fun createAdhanChannel() {
        val channelName = "پخش اذان و یادآوری اذان"
        val channelId = "adhan_service_channel"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val descriptionText = "برای عملکرد صحیح اذانگو باید فعال باشد"

        val channel = NotificationChannel(channelId, channelName, importance).apply {
            enableLights(true)
            enableVibration(true)
            // This replaces the DEFAULT importance from the constructor with HIGH before the
            // channel is created, and lights and vibration are turned on.
            this.importance = NotificationManager.IMPORTANCE_HIGH
            description = descriptionText
        }
        val notificationManager: NotificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(channel)
    }


    /**
     * This repeats stopService's teardown apart from stopForeground and stopSelf. Because stop
     * does nothing once the player is null, running it after stopService is harmless.
     */
    override fun onDestroy() {
        try {
            AzanPlayer.requireInstance().stop(this)
        } catch (ignore: Exception) {
        }
        AzanActivity.Companion.sendCloseBroadcast(this)
        pendingRequest?.cancel()
        AppLogger.log("AzanService.onDestroy", "Destroy service")
        super.onDestroy()
    }

    fun playAzan(azanModel: AzanAlarmModel, azanSetting: AzanSettingModel) {
        // init stops any previous player before creating a new one, so a second alarm cuts the
        // first short.
        val azanPlayer = AzanPlayer.init(this)

        val sound = if (azanModel.alarmType == AlarmType.REMINDER) {
            azanPrefs.getReminderSoundAsset(this)
        } else {
            azanPrefs.getAzanSoundAsset(this)
        }
        Log.d("AzanService", "playAzan volume=${azanSetting.volume}")
        // The volume must be stored before play, because play reads it when applying volume after
        // a focus grant.
        azanPlayer.setVolume(azanSetting.volume)
        azanPlayer.play(this, sound)
        // Both listeners are set after play, because play replaces the MediaPlayer and a listener
        // attached earlier would be lost.
        azanPlayer.setMuteListener { isMuted ->
            updateActivityState(isMuted)
        }
        azanPlayer.setOnCompletionListener {
            // When the sound ends naturally, the whole service stops and the activity is told to
            // close.
            stopAzanFromService(this)
        }

        val audioManager = getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val audioMode = audioManager.mode
        // During a call or ringing, playback continues but silent. Focus gain or the unmute action
        // can restore it.
        if (audioMode != AudioManager.MODE_NORMAL) {
            azanPlayer.mute(this)
        }
        pendingRequest = VolumeRequest(this)
        // The callback overrides the settings volume whenever fetch delivers a scale.
        pendingRequest!!.fetch {
            setPlayerVolume(azanPlayer, it)
        }
    }


    fun stopService(): Int {
        // requireInstance throws IllegalStateException if the player was never initialised. The
        // exception is swallowed so the rest of the teardown still runs.
        try {
            AzanPlayer.requireInstance().stop(this)
        } catch (ignore: Exception) {
        }
        AzanActivity.Companion.sendCloseBroadcast(this)
        pendingRequest?.cancel()

        // Passing true also removes the notification with id 1001.
        stopForeground(true)
        // stopSelf leads to onDestroy, which runs the same player stop, close broadcast and cancel
        // again.
        stopSelf()

        AppLogger.log("AzanService.stop", "Stop service")
        return START_NOT_STICKY
    }
}
