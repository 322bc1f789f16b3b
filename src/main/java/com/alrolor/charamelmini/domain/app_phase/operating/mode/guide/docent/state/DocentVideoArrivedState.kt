/*
 * Plays a video docent item after arrival and tracks when both the video and its optional TTS
 * narration have finished. onEnter starts the video and, when the phase carries a TTS path, the
 * speech too. onMessage routes playback events, navigation and pause or end commands. Each
 * completion is recorded in the VideoArrived phase through the state writer, and finishPlay takes
 * over only when playState is COMPLETED and isTtsCompleted is set. Ending goes through a
 * confirmation stored in endConfirm, which pauses both players while it is open and may resume
 * them when rejected.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.state

import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.DocentData
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentPlayState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentProcessor
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentEndConfirmOf
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.docentSnapshotOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.pathOrNull
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkEvent
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent

class DocentVideoArrivedState(
    private val appStore: AppStore,
    private val docentStateWriter: DocentStateWriter,
    private val messageSender: MessageSender,
    private val docentProcessor: DocentProcessor,
) {
    fun onEnter() {
        // Returns silently unless the phase is VideoArrived and the item at playingIndex is
        // DocentData.Video.
        val state = appStore.appSnapshotSf.value.docentSnapshotOrNull() ?: return
        val phase = state.phaseState as? DocentPhaseState.VideoArrived ?: return
        val data = docentProcessor.docentDataOrNull(state, phase.playingIndex) as? DocentData.Video
            ?: return
        Log.d("DocentVideo", "onEnter: playingIndex=${phase.playingIndex}, path=${data.videoPath}")
        // When pathOrNull gives no path, only the video is started. Whether the phase still waits
        // for SpeakWorkEvent.Completed then depends on the isTtsCompleted value it already holds.
        val ttsPath = phase.tts.pathOrNull()
        messageSender.send(VideoWorkCommand.Play(path = data.videoPath, muteAudio = data.muteAudio))
        if (ttsPath != null) {
            messageSender.send(SpeakWorkCommand.Play(path = ttsPath))
        }
    }

    fun onExit() = Unit

    fun onMessage(
        state: DocentSnapshot,
        arrivedPhase: DocentPhaseState.VideoArrived,
        message: Message,
    ) {
        // Stopped counts as finished just like Completed, so a stopped video still advances
        // completion. Messages not listed here are ignored.
        when (message) {
            is VideoWorkEvent.Completed,
            is VideoWorkEvent.Stopped,
            -> completeVideo(state, arrivedPhase)
            is SpeakWorkEvent.Completed -> completeTts(state, arrivedPhase)
            is DocentWorkCommand.Prev -> docentProcessor.prev(state, arrivedPhase.playingIndex)
            is DocentWorkCommand.Next -> docentProcessor.next(state, arrivedPhase.playingIndex)
            is GuideModeCommand.Back,
            is DocentWorkCommand.Back,
            -> docentProcessor.end(state)
            is DocentWorkCommand.Pause -> pause()
            is DocentWorkCommand.Resume -> resume()
            is DocentWorkCommand.End -> docentProcessor.end(state)
            is DocentWorkCommand.EndRequest -> requestEnd(state, arrivedPhase)
            is DocentWorkCommand.EndRejected -> rejectEnd(state, arrivedPhase)
        }
    }

    private fun completeVideo(state: DocentSnapshot, phase: DocentPhaseState.VideoArrived) {
        // Repeated video events are ignored, so a Stopped after Completed does not write the state
        // again.
        if (phase.playState == DocentPlayState.COMPLETED) return
        updateCompletion(
            state = state,
            phase = phase.copy(playState = DocentPlayState.COMPLETED),
        )
    }

    private fun completeTts(state: DocentSnapshot, phase: DocentPhaseState.VideoArrived) {
        // Repeated speech completions are likewise ignored once the flag is set.
        if (phase.isTtsCompleted) return
        updateCompletion(
            state = state,
            phase = phase.copy(isTtsCompleted = true),
        )
    }

    /**
     * The flags accumulate across messages through the written snapshot. For example, the video
     * finishes first, so a phase with playState COMPLETED is written. A later
     * SpeakWorkEvent.Completed then sees both flags set and hands off to finishPlay without
     * writing this phase.
     */
    private fun updateCompletion(
        state: DocentSnapshot,
        phase: DocentPhaseState.VideoArrived,
    ) {
        if (phase.playState == DocentPlayState.COMPLETED && phase.isTtsCompleted) {
            docentProcessor.finishPlay(state, phase.playingIndex)
            return
        }

        docentStateWriter.updateDocentState(
            state.copy(phaseState = phase),
        )
    }

    private fun requestEnd(state: DocentSnapshot, phase: DocentPhaseState.VideoArrived) {
        // A second EndRequest while a confirmation is open is ignored, so the first endConfirm and
        // its resumeOnClose stay in place.
        if (phase.endConfirm != null) return

        val operatingSnapshot = appStore.appSnapshotSf.value.operatingSnapshotOrNull()
        val speakWorkSnapshot = operatingSnapshot?.speakWorkSnapshot
        // Speech counts as active only while Playing and not paused, and video only while PLAYING.
        // Both are read before pause() is sent, so they describe what was running when the end was
        // requested.
        val hasSpeaking = speakWorkSnapshot is SpeakWorkSnapshot.Playing &&
            !speakWorkSnapshot.paused
        val hasVideoPlaying = operatingSnapshot?.videoWorkSnapshot?.playbackState ==
            VideoPlaybackState.PLAYING
        val endConfirm = docentEndConfirmOf(
            speakPlaying = hasSpeaking,
            videoPlaying = hasVideoPlaying,
        )
        // Both players are paused before the confirmation is stored in the phase.
        pause()
        docentStateWriter.updateDocentState(
            state.copy(phaseState = phase.copy(endConfirm = endConfirm)),
        )
    }

    private fun rejectEnd(state: DocentSnapshot, phase: DocentPhaseState.VideoArrived) {
        // Without an open confirmation, EndRejected does nothing.
        val endConfirm = phase.endConfirm ?: return
        docentStateWriter.updateDocentState(
            state.copy(phaseState = phase.copy(endConfirm = null)),
        )
        // Resumes only when docentEndConfirmOf set resumeOnClose from what was playing at request
        // time.
        if (endConfirm.resumeOnClose) {
            resume()
        }
    }

    /**
     * Both players are always addressed, even if only one of them is active.
     */
    private fun pause() {
        messageSender.send(VideoWorkCommand.Pause)
        messageSender.send(SpeakWorkCommand.Pause)
    }

    private fun resume() {
        messageSender.send(VideoWorkCommand.Resume)
        messageSender.send(SpeakWorkCommand.Resume)
    }
}
