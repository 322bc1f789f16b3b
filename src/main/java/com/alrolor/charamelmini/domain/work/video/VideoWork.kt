package com.alrolor.charamelmini.domain.work.video

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

/**
 * Turns VideoWorkCommands into writes of VideoWorkState on the app snapshot.
 */
class VideoWork(
    private val appStore: AppStore,
    private val videoWorkStateWriter: VideoWorkStateWriter,
    private val messageSender: MessageSender,
): MessageReceiver {
    override fun onMessage(message: Message) {
        if (message is VideoWorkCommand) {
            when (message) {
                is VideoWorkCommand.Play -> {
                    // Each Play gets the next request id, so a Clear aimed at an older video misses.
                    val requestId = (currentState()?.requestId ?: 0) + 1
                    updateState(VideoWorkSnapshot(requestId, message.path, VideoPlaybackState.PLAYING, message.muteAudio))
                }
                is VideoWorkCommand.Resume -> {
                    // Resume and Pause need an existing video to keep its path; outside the
                    // Operating phase or with no video they do nothing.
                    val state = currentPlayingOrPaused() ?: return
                    updateState(state.copy(playbackState = VideoPlaybackState.PLAYING))
                }
                is VideoWorkCommand.Pause -> {
                    val state = currentPlayingOrPaused() ?: return
                    updateState(state.copy(playbackState = VideoPlaybackState.PAUSED))
                }
                is VideoWorkCommand.Stop -> {
                    // Stop clears the state and sends Stopped even when nothing was playing.
                    updateState(stopped())
                    messageSender.send(VideoWorkEvent.Stopped)
                }
                is VideoWorkCommand.Clear -> {
                    val state = currentState() ?: return
                    if (state.requestId != message.requestId) return
                    updateState(stopped())
                }
            }
        }
    }

    private fun updateState(state: VideoWorkSnapshot) {
        videoWorkStateWriter.updateVideoWorkState(state)
    }

    private fun currentState(): VideoWorkSnapshot? {
        val appSnapshot = appStore.appSnapshotSf.value

        return (appSnapshot.appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot?.videoWorkSnapshot
    }

    private fun currentPlayingOrPaused(): VideoWorkSnapshot? =
        currentState()?.takeIf { it.playbackState != VideoPlaybackState.STOPPED }

    // Keeps the request id so the next Play still counts up from it.
    private fun stopped(): VideoWorkSnapshot =
        VideoWorkSnapshot(requestId = currentState()?.requestId ?: 0)
}
