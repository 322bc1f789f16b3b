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
                is VideoWorkCommand.Play -> updateState(VideoWorkState(message.path, VideoPlaybackState.PLAYING))
                is VideoWorkCommand.Resume -> {
                    // Resume and Pause need an existing state to keep its path; outside the
                    // Operating phase or with no video they do nothing.
                    val state = currentState() ?: return
                    updateState(state.copy(playbackState = VideoPlaybackState.PLAYING))
                }
                is VideoWorkCommand.Pause -> {
                    val state = currentState() ?: return
                    updateState(state.copy(playbackState = VideoPlaybackState.PAUSED))
                }
                is VideoWorkCommand.Stop -> {
                    // Stop clears the state and sends Stopped even when nothing was playing.
                    updateState(null)
                    messageSender.send(VideoWorkEvent.Stopped)
                }
            }
        }
    }

    private fun updateState(state: VideoWorkState?) {
        videoWorkStateWriter.updateVideoWorkState(state)
    }

    private fun currentState(): VideoWorkState? {
        val appSnapshot = appStore.appSnapshotSf.value

        return (appSnapshot.appPhaseState as? AppPhaseState.Operating)?.operatingSnapshot?.videoWorkState
    }
}
