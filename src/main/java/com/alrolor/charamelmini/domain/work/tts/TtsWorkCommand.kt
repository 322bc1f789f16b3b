/*
 * Commands accepted by TtsWork: speak literal text, speak a resource string by id, or stop.
 */
package com.alrolor.charamelmini.domain.work.tts

import com.alrolor.charamelmini.core.message.Command

sealed interface TtsWorkCommand : Command {
    data class Speak(val text: String) : TtsWorkCommand
    data class SpeakRes(val resId: Int) : TtsWorkCommand
    data object Stop : TtsWorkCommand
}
