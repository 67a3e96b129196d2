package common

import android.content.Context
import android.media.AudioManager
import android.os.Handler
import android.os.Looper

/**
 * Reads the music stream's volume as a fraction of its maximum, on the main looper.
 */
class VolumeRequest(private val context: Context) {
    private val handler = Handler(Looper.getMainLooper())
    private var pending: Runnable? = null

    fun fetch(callback: (Double) -> Unit) {
        val read = Runnable {
            pending = null
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val volume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            callback(volume.toDouble() / audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC))
        }
        pending = read
        handler.post(read)
    }

    /**
     * Drops a read not yet run; the callback is then never called.
     */
    fun cancel() {
        pending?.let { handler.removeCallbacks(it) }
        pending = null
    }
}
