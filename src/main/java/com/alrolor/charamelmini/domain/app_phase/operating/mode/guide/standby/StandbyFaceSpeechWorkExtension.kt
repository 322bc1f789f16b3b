/*
 * Pure helpers for standby face speech: the speak condition, and the tts line for the standby item
 * currently on screen.
 */
@file:JvmName("StandbyFaceSpeechWorkKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.Speech
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull

fun shouldSpeakOnFace(
    faceDetected: Boolean,
    hasSpeech: Boolean,
    isSpeaking: Boolean,
): Boolean = faceDetected && hasSpeech && !isSpeaking

internal fun AppSnapshot.standbySpeechOrNull(): Speech? {
    // Only the ImageWaiting and VideoPlaying states carry an item index; Moving, or no standby
    // state at all, yields no speech.
    val idx = when (val sub = standbyWorkStateOrNull()) {
        is StandbyWorkState.ImageWaiting -> sub.index
        is StandbyWorkState.VideoPlaying -> sub.index
        is StandbyWorkState.Moving, null -> return null
    }
    val guide = modeDataOrNull() as? ModeData.Guide ?: return null
    val tts = guide.standbyDataList.getOrNull(idx)?.tts
    // An out-of-range index, a null tts or an empty tts all give null.
    return tts?.takeIf { it.isNotEmpty() }
}
