/*
 * Plays one azan or reminder sound through a single MediaPlayer and keeps it in step with audio
 * focus. The companion holds one shared instance: init replaces it, and requireInstance returns it
 * or throws. play releases any old player, requests focus, builds a fresh player, loads the sound
 * and starts it. If focus was not granted, it mutes at once. Focus changes then call mute or
 * unmute, which report the new state through muteListener. The stored volume is kept apart from
 * the player's own volume, so muting can drop the player to 0 and unmuting can restore it.
 */
package app.twelve.azan

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import core.RawIds
import java.io.File

class AzanPlayer(private val context: Context) {
    companion object {
        /**
         * This is the one shared player. The service creates it with init and stops it through
         * requireInstance.
         */
        private var instance: AzanPlayer? = null
        fun init(context: Context): AzanPlayer {
            // Always builds a new player and replaces the previous instance, stopped first.
            instance?.stop(context)
            instance = AzanPlayer(context)
            return instance!!
        }

        fun requireInstance(): AzanPlayer = instance ?: throw IllegalStateException("AzanPlayer not initialized")
    }

    private val TAG = "AzanPlayer"

    /**
     * The keys are matched as substrings of the sound string in setDataSource, in this insertion
     * order.
     */
    private val azanResources = mapOf(
        "azan_1.m4a" to RawIds.azan1,
        "azan_2.m4a" to RawIds.azan2,
        "azan_3.m4a" to RawIds.azan3,
        "azan_4.m4a" to RawIds.azan4,
        "reminder_azan.m4a" to RawIds.reminderAzan
    )
    private var mediaPlayer: MediaPlayer? = null
    /**
     * This stays null until setVolume is called. unmute then falls back to 0.25, and play leaves
     * the volume unchanged.
     */
    private var volume: Float? = null
    private var isMute = false
    private var audioFocusRequest: AudioFocusRequest? = null
    private var muteListener: ((Boolean) -> Unit)? = null

    init {
        ensurePlayer()
    }

    fun ensurePlayer() {
        // This does nothing while a player exists, so a new MediaPlayer appears only after stop
        // has released and cleared the old one.
        if (mediaPlayer != null) return
        mediaPlayer = MediaPlayer().apply {
            isLooping = false
            setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
        }
    }

    fun play(context: Context, sound: String?) {
        // stop releases the player and sets it to null, so ensurePlayer below builds a new one.
        // Any completion listener set earlier is lost with the old player.
        stop(context) // stop previous player
        val request = requestAudioFocus(context)
        Log.e(TAG, "request= $request")
        ensurePlayer()
        setDataSource(context, sound)
        // prepare runs synchronously and must come after setDataSource and before start.
        mediaPlayer!!.prepare()
        // AUDIOFOCUS_REQUEST_FAILED is 0, so the stored volume is applied, both to the music
        // stream and to the player, only for granted or delayed focus.
        if (request > 0) {
            volume?.also { volume ->
                Log.d(TAG, "play volume=$volume")
                setStreamVolumeFraction(context, volume)
                mediaPlayer!!.setVolume(volume, volume)
            }
        }
        mediaPlayer!!.start()
        // If focus was delayed or failed, playback starts silent. A later AUDIOFOCUS_GAIN callback
        // unmutes it.
        if (request != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mute(context)
        }
    }

    fun setOnCompletionListener(listener: () -> Unit) {
        // The listener is attached to the current player only, so it must be set after play has
        // created that player.
        mediaPlayer?.setOnCompletionListener { listener() }
    }

    fun stop(context: Context?) {
        // With no player, nothing happens, including the abandoning of focus. With a null context,
        // the player is released but the focus request is kept.
        mediaPlayer?.also{
            if (it.isPlaying) {
                it.stop()
            }
            it.release()
            mediaPlayer = null
            context?.let {
                Log.i("AzanPlayer", "stop: removeAudioFocus is called")
                abandonAudioFocus(context)
            }
        }
    }

    fun requestAudioFocus(context: Context): Int {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        // This overwrites any earlier request, so abandonAudioFocus releases only the most recent
        // one.
        audioFocusRequest =
            AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).setOnAudioFocusChangeListener {
                onAudioFocusChange(context, it)
            }
                .setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                .setAcceptsDelayedFocusGain(true)
                .build()
        // The result is one of the AudioManager request codes that play compares against.
        return audioManager.requestAudioFocus(audioFocusRequest!!)
    }

    fun abandonAudioFocus(context: Context) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        audioFocusRequest?.also {
            audioManager.abandonAudioFocusRequest(it)
            audioFocusRequest = null
        }
    }

    /**
     * Unmutes the player when audio focus is gained and mutes it on any other focus change.
     */
    private fun onAudioFocusChange(context: Context, afChange: Int) {
        Log.i("AzanPlayer", "audioFocusRequest: $afChange")
        if (AudioManager.AUDIOFOCUS_GAIN == afChange) {
            Log.i("AzanPlayer", "audioFocusRequest: unmuteMediaPlayer is called")
            unmute(context)
        } else {
            Log.i("AzanPlayer", "audioFocusRequest: muteMediaPlayer is called")
            mute(context)
        }
    }

    fun isMuted(): Boolean = isMute

    fun mute(context: Context) {
        Log.i("AzanPlayer", "mute: isMute=$isMute volume=$volume")
        Log.i("AzanPlayer", "unmute: mediaPlayer is null? ${mediaPlayer == null}")

        // With no player, isMute keeps its old value and the listener is not called.
        mediaPlayer?.let {
            it.setVolume(0F, 0F)
            isMute = true
            muteListener?.invoke(true)
        }
    }

    fun unmute(context: Context) {
        // This asks for focus again when none is held, for example after it has been abandoned.
        if (audioFocusRequest == null) requestAudioFocus(context)

        Log.i("AzanPlayer", "unmute: isMute=$isMute volume=$volume")
        Log.i("AzanPlayer", "unmute: mediaPlayer is null? ${mediaPlayer == null}")
        mediaPlayer?.let {
            it.setVolume(
                volume ?: 0.25F, volume ?: 0.25F
            )
            isMute = false
            muteListener?.invoke(false)
        }
    }

    fun setMuteListener(listener: (Boolean) -> Unit) {
        muteListener = listener
    }

    fun setDataSource(context: Context, sound: String?) {
        if(mediaPlayer == null) return
        // The source is chosen in this order: a null sound uses azan1, and a sound naming a
        // bundled asset uses that raw resource. Anything else is treated as a file URI, and a
        // missing file falls back to azan1.
        if (sound == null) {
            setDataSourceFromRaw(context, RawIds.azan1)
            return
        }
        // Check whether the sound refers to a bundled asset
        for ((assetName, resId) in azanResources) {
            if (sound.contains(assetName, ignoreCase = false)) {
                setDataSourceFromRaw(context, resId)
                return
            }
        }
        val path = Uri.parse(sound).path!!
        val file = File(path)
        if (!file.exists()) {
            // Fallback to default asset
            setDataSourceFromRaw(context, RawIds.azan1)
            return
        }
        mediaPlayer!!.setDataSource(file.path)
    }

    fun setDataSourceFromRaw(context: Context, resourceId: Int) {
        val afd = context.resources.openRawResourceFd(resourceId)
        mediaPlayer?.setDataSource(afd.fileDescriptor, afd.startOffset, afd.length)
        afd.close()
    }


    fun setStreamVolumeFraction(
        context: Context,
        fraction: Float,
        streamType: Int = AudioManager.STREAM_MUSIC
    ) {
        val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val maxVolume = audioManager.getStreamMaxVolume(streamType)
        // The fraction is clamped before scaling and then truncated. With a maximum of 15, 0.5
        // gives 7 and 1.4 gives 15.
        val index = (fraction.coerceIn(0f, 1f) * maxVolume).toInt()
        // Flag 0 changes the stream volume without showing any volume UI.
        audioManager.setStreamVolume(streamType, index, 0)
    }

    fun setVolume(volume: Float) {
        // The volume is stored even when no player exists or it is muted. play applies it to the
        // next player, and unmute restores it.
        this.volume = volume
        if (!isMute) mediaPlayer?.setVolume(volume, volume)
    }
}
