/*
 * Watches every message and clears speech or video once the user leaves the screen it started on.
 * Speak and video play commands record the current screen key in the media-clear snapshot. Every
 * other message compares the recorded keys with the current one, sends a Clear command for each
 * medium that no longer matches, and forgets its key. All reads come from AppStore's current
 * snapshot, and all writes go through MediaClearStateWriter.
 */
package com.alrolor.charamelmini.domain.work.media_clear

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.requestIdOrNull
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand

class MediaClearWork(
    private val appStore: AppStore,
    private val mediaClearStateWriter: MediaClearStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {

    override fun onMessage(message: Message) {
        when (message) {
            is SpeakWorkCommand.Speak,
            is SpeakWorkCommand.SpeakRes,
            is SpeakWorkCommand.SpeakCommon,
            is SpeakWorkCommand.Play,
                -> {
                // Outside the Operating phase there is nothing to record into, so the command is
                // ignored. The recorded key is the screen shown when the command arrives, and it
                // may be null.
                val state = currentState() ?: return
                update(state.copy(speakKey = currentKey()))
            }

            is VideoWorkCommand.Play -> {
                val state = currentState() ?: return
                update(state.copy(videoKey = currentKey()))
            }

            else -> clearIfScreenChanged()
        }
    }

    /**
     * Keys compare by data-class equality on their class lists and index lists, so a change of
     * phase class or of any index counts as a new screen. For example, speech recorded at [Guide,
     * Facility, Detail] with indices [2] is cleared once the screen moves to index 3 or to Moving.
     * A null current key also differs from any recorded key.
     */
    private fun clearIfScreenChanged() {
        val state = currentState() ?: return
        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull() ?: return
        val key = currentKey()
        var next = state

        if (state.speakKey != null && state.speakKey != key) {
            // Clear is sent only while the speak snapshot yields a request id, but the key is
            // dropped either way.
            operatingSnapshot.speakWorkSnapshot.requestIdOrNull()?.let {
                messageSender.send(SpeakWorkCommand.Clear(it))
            }
            next = next.copy(speakKey = null)
        }
        if (state.videoKey != null && state.videoKey != key) {
            val video = operatingSnapshot.videoWorkSnapshot
            // A stopped video needs no Clear, but its key is still reset.
            if (video.playbackState != VideoPlaybackState.STOPPED) {
                messageSender.send(VideoWorkCommand.Clear(video.requestId))
            }
            next = next.copy(videoKey = null)
        }
        // Skips the write when nothing was cleared, since this runs on every message that is not a
        // speak or video play command.
        if (next != state) {
            update(next)
        }
    }

    private fun currentKey(): MediaScreenKey? =
        appStore.appSnapshotSf.value.mediaScreenKeyOrNull()

    private fun currentState(): MediaClearSnapshot? =
        appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.mediaClearSnapshot

    private fun update(state: MediaClearSnapshot) {
        mediaClearStateWriter.updateMediaClearState(state)
    }
}
