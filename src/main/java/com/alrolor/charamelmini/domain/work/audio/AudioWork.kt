/*
 * Handles audio playback messages by turning commands and the completion event into new audio
 * snapshots in the shared app state. Play writes a PLAYING snapshot for its path. Pause and Resume
 * only change the playback state of a track that already exists. Stop and Completed reset the
 * snapshot to its default value. Reads go through the app store and writes go through the state
 * writer. Any other message falls through the when and is ignored.
 */
package com.alrolor.charamelmini.domain.work.audio

import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState

class AudioWork(
    private val appStore: AppStore,
    private val audioWorkStateWriter: AudioWorkStateWriter,
    private val messageSender: MessageSender
) : MessageReceiver {

    override fun onMessage(
        message: Message
    ) {
        when (message) {

            is AudioWorkCommand.Play -> {
                Log.d("AudioWork", "Play path=${message.path}")

                audioWorkStateWriter.updateAudioWorkState(
                    AudioWorkSnapshot(
                        path = message.path,
                        playbackState = AudioPlaybackState.PLAYING
                    )
                )
            }

            is AudioWorkCommand.Resume -> {
                // Resume is dropped when there is no current track or the app is not Operating, so
                // it never creates a snapshot without a path.
                val currentState = currentAudioWorkState() ?: return

                audioWorkStateWriter.updateAudioWorkState(
                    currentState.copy(
                        playbackState = AudioPlaybackState.PLAYING
                    )
                )
            }

            is AudioWorkCommand.Pause -> {
                val currentState = currentAudioWorkState() ?: return

                audioWorkStateWriter.updateAudioWorkState(
                    currentState.copy(
                        playbackState = AudioPlaybackState.PAUSED
                    )
                )
            }

            is AudioWorkCommand.Stop -> {
                // Only an explicit Stop sends Stopped; Completed below clears the snapshot without
                // sending anything.
                audioWorkStateWriter.updateAudioWorkState(AudioWorkSnapshot())
                messageSender.send(AudioWorkEvent.Stopped)
            }

            is AudioWorkEvent.Completed -> {
                audioWorkStateWriter.updateAudioWorkState(AudioWorkSnapshot())
            }
        }
    }

    /**
     * Returns null when the app is not Operating or playback is STOPPED, which the playback state
     * enum defines as having no track.
     */
    private fun currentAudioWorkState(): AudioWorkSnapshot? {
        val snapshot = appStore.appSnapshotSf.value

        val appPhase = snapshot.appPhaseState
        if (appPhase !is AppPhaseState.Operating) return null

        return appPhase.operatingSnapshot.audioWorkSnapshot
            .takeIf { it.playbackState != AudioPlaybackState.STOPPED }
    }
}
