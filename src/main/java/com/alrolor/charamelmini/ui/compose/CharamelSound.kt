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
import androidx.compose.foundation.IndicationNodeFactory
import androidx.compose.foundation.LocalIndication
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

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

/*
 * Wraps everything composed inside content so that button presses also play a sound. On first
 * composition it initialises the sound pool. It then takes the inherited indication and, on each
 * recomposition, wraps it in ButtonSoundIndication and provides that back through LocalIndication.
 */
/**
 * 버튼 인터랙션 시 효과음을 재생하도록 [LocalIndication] 을 래핑한다.
 *
 * 기존 indication(IndicationNodeFactory 가 아니면 Material ripple)을 [ButtonSoundIndication] 으로 감싸
 * 시각 피드백은 그대로 두고 음만 추가한다.
 */
@Composable
fun ProvideButtonSound(content: @Composable () -> Unit) {
    val context = LocalContext.current
    // 효과음 풀을 첫 구성 시 한 번 applicationContext 로 초기화한다.
    remember { CharamelSound.init(context.applicationContext) }
    val baseIndication = LocalIndication.current
    // ButtonSoundIndication takes a node factory, so an inherited plain Indication is dropped and
    // replaced by ripple() rather than wrapped.
    val factory = baseIndication as? IndicationNodeFactory ?: ripple()
    // Keyed on factory, so the same wrapper instance is reused until the inherited factory
    // changes.
    val indication = remember(factory) { ButtonSoundIndication(factory) }
    CompositionLocalProvider(LocalIndication provides indication, content = content)
}
