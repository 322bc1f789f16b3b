/*
 * Closed set of command messages for the speak work: start speech from text, a resource id, a file
 * path or a common page, control playback, and clear or complete a request identified by its id.
 */
package com.alrolor.charamelmini.domain.work.speak

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.data.mode.Speech

sealed interface SpeakWorkCommand : Command {
    data class Speak(val speech: Speech) : SpeakWorkCommand {
        constructor(text: String) : this(Speech(text))
    }

    data class SpeakRes(val resId: Int) : SpeakWorkCommand
    data class Play(val path: String) : SpeakWorkCommand

    data class SpeakCommon(val page: CommonTtsPage) : SpeakWorkCommand

    data object Pause : SpeakWorkCommand
    data object Resume : SpeakWorkCommand
    data object Stop : SpeakWorkCommand

    data class Clear(val requestId: Int) : SpeakWorkCommand

    data class PlaybackCompleted(val requestId: Int) : SpeakWorkCommand
}
