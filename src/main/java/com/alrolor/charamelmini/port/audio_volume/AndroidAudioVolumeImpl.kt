/*
 * Implements the volume port over Android's AudioManager on the music stream. Volumes are
 * percentages of the stream's maximum index. Changes made here and the system's volume-changed
 * broadcast both reach the listener.
 */
package com.alrolor.charamelmini.port.audio_volume

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.media.AudioManager
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class AndroidAudioVolumeImpl(
    private val context: Context,
) : AudioVolumePort {
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    private var listener: (() -> Unit)? = null
    private var receiver: BroadcastReceiver? = null

    override fun getVolume(): Int {
        val max = audioManager.getStreamMaxVolume(STREAM)
        // A stream with no volume steps reads as 0 instead of dividing by zero.
        if (max <= 0) return 0
        // Example: index 7 of 15 is 46.67 %, reported as 47.
        return (audioManager.getStreamVolume(STREAM) * 100f / max).roundToInt()
    }

    override fun setVolume(volume: Int) {
        val max = audioManager.getStreamMaxVolume(STREAM)
        // Input is clamped to 0..100 first. Example: 50 % of 15 steps is 7.5, which rounds to
        // index 8, so getVolume then reports 53.
        val index = (volume.coerceIn(0, 100) * max / 100f).roundToInt()
        // If the index would not change, nothing is set and the listener is not called.
        if (index == audioManager.getStreamVolume(STREAM)) return
        audioManager.setStreamVolume(STREAM, index, 0)
        listener?.invoke()
    }

    override fun setVolumeChangedListener(listener: () -> Unit) {
        this.listener = listener
        // Later calls only swap the listener. The receiver registered on the first call reads the
        // field on each broadcast, so it always calls the current listener.
        if (receiver != null) return
        val volumeReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                this@AndroidAudioVolumeImpl.listener?.invoke()
            }
        }
        receiver = volumeReceiver
        ContextCompat.registerReceiver(
            context,
            volumeReceiver,
            IntentFilter(VOLUME_CHANGED_ACTION),
            ContextCompat.RECEIVER_NOT_EXPORTED,
        )
    }

    private companion object {
        const val STREAM = AudioManager.STREAM_MUSIC
        const val VOLUME_CHANGED_ACTION = "android.media.VOLUME_CHANGED_ACTION"
    }
}
