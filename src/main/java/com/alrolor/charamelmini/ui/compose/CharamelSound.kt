/*
 * Plays the app's UI sound effects from one process-wide object. init must run before playButton
 * or playVoiceInput make any sound: it builds a SoundPool once and loads the two raw clips, and
 * until then play does nothing because soundPool is null. Countdown beeps and shutter clicks use a
 * ToneGenerator and MediaActionSound created lazily on first use, independent of init.
 */
package com.alrolor.charamelmini.ui.compose

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaActionSound
import android.media.SoundPool
import android.media.ToneGenerator

import com.alrolor.charamelmini.R

object CharamelSound {
    private const val PHOTO_TONE_MS = 150
    private const val PHOTO_TONE_VOLUME = 80

    private var soundPool: SoundPool? = null
    private val toneGenerator by lazy { ToneGenerator(AudioManager.STREAM_MUSIC, PHOTO_TONE_VOLUME) }
    private val mediaActionSound by lazy { MediaActionSound() }

    // 버튼 클릭 사운드
    private var buttonSoundId = 0

    // 음성 입력 사운드
    private var voiceInputSoundId = 0

    fun init(context: Context) {
        // Repeated calls return early, so the clips load only once.
        if (soundPool != null) return

        val audioAttributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_MEDIA)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()

        val pool = SoundPool.Builder()
            .setMaxStreams(2)
            .setAudioAttributes(audioAttributes)
            .build()

        // SoundPool.load decodes asynchronously, so a play right after init may be silent until
        // loading finishes.
        buttonSoundId = pool.load(context, R.raw.button_effect_sound, 1)
        voiceInputSoundId = pool.load(context, R.raw.voice_input_effect_sound, 1)

        soundPool = pool
    }

    fun playButton() {
        play(buttonSoundId)
    }

    fun playVoiceInput() {
        play(voiceInputSoundId)
    }

    fun playPhotoCountdown() {
        toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, PHOTO_TONE_MS)
    }

    fun playPhotoShutter() {
        mediaActionSound.play(MediaActionSound.SHUTTER_CLICK)
    }

    private fun play(soundId: Int) {
        // Plays once at full volume on both channels, priority 1, no loop, normal rate.
        soundPool?.play(soundId, 1f, 1f, 1, 0, 1f)
    }
}
