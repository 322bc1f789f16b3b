/*
 * Ends a running mode by asking the navigation, charge and video works to stop, then recording the
 * ending as Completed through ModeStateWriter and announcing it with ModeEvent.Complete. The
 * current ending is always read back from AppStore's operating snapshot rather than kept here, so
 * each step sees what ModeStateWriter last stored. Work results matter only while that stored
 * ending is in the Ending state; each removes its work from the pending set, and the last one
 * triggers completion.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.domain.work.audio.AudioWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkCommand
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkEvent
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkResult
import com.alrolor.charamelmini.domain.work.charge.ChargeWorkState
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommand
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkEvent
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkResult
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.domain.work.video.VideoPlaybackState
import com.alrolor.charamelmini.domain.work.video.VideoWorkCommand
import com.alrolor.charamelmini.domain.work.video.VideoWorkEvent

class ModeEndingWork(
    private val appStore: AppStore,
    private val modeStateWriter: ModeStateWriter,
    private val messageSender: MessageSender,
) : MessageReceiver {
    /**
     * Stop commands go out only when an operating snapshot exists. With no work to wait for (or
     * outside the operating phase) the ending completes at once; otherwise it is stored as Ending
     * and completes when the last pending work reports.
     */
    fun start(ending: ModeEnding) {
        val pendingWorks = appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.also {
            requestStop(it)
        }?.let(::findPendingWorks).orEmpty()

        if (pendingWorks.isEmpty()) complete(ending)
        else updateModeEnding(ending.copy(state = ModeEndingState.Ending(pendingWorks = pendingWorks)))
    }

    /**
     * Ends the mode on its own initiative with an immediate stop; the Idle state given here is
     * replaced by Ending or Completed in start.
     */
    fun completeSelf() {
        start(
            ModeEnding(
                stopType = StopType.Immediate,
                reason = ModeEndingReason.SelfCompleted,
                state = ModeEndingState.Idle,
            ),
        )
    }

    /**
     * Needs both a stored ending and its Ending state, and forwards an event only while its work
     * is still pending, so results arriving when idle or completed are dropped.
     */
    override fun onMessage(message: Message) {
        val ending = currentModeEnding() ?: return
        val endingState = ending.state as? ModeEndingState.Ending ?: return

        when (message) {
            is NavigationWorkEvent.Result -> {
                if (PendingWork.Navigation in endingState.pendingWorks) {
                    onNavigationResult(message.result)
                }
            }

            is ChargeWorkEvent.Result -> {
                if (PendingWork.Charge in endingState.pendingWorks) {
                    onChargeResult(message.result)
                }
            }

            is VideoWorkEvent.Stopped -> {
                if (PendingWork.Video in endingState.pendingWorks) {
                    onWorkStopped(PendingWork.Video)
                }
            }

            is AudioWorkEvent.Stopped -> {
                if (PendingWork.Audio in endingState.pendingWorks) {
                    onWorkStopped(PendingWork.Audio)
                }
            }

            else -> Unit
        }
    }

    // The works that requestStop asks to stop and that answer it; navigation without a run answers
    // nothing, and audio is not asked to stop, so neither is waited for.
    private fun findPendingWorks(snapshot: OperatingSnapshot): Set<PendingWork> =
        buildSet {
            if (snapshot.navigationWorkState?.let { it !is NavigationWorkState.Stopped } == true) add(PendingWork.Navigation)
            if (snapshot.chargeWorkState !is ChargeWorkState.Stopped) add(PendingWork.Charge)
            if (snapshot.videoWorkSnapshot.playbackState != VideoPlaybackState.STOPPED) add(PendingWork.Video)
        }

    /**
     * Only works not already stopped get a command; navigation is stopped immediately, charging is
     * cancelled, and video is judged by its playback state.
     */
    private fun requestStop(snapshot: OperatingSnapshot) {
        if (snapshot.navigationWorkState !is NavigationWorkState.Stopped) {
            messageSender.send(NavigationWorkCommand.Stop(StopType.Immediate))
        }
        if (snapshot.chargeWorkState !is ChargeWorkState.Stopped) {
            messageSender.send(ChargeWorkCommand.Cancel)
        }
        if (snapshot.videoWorkSnapshot.playbackState != VideoPlaybackState.STOPPED) {
            messageSender.send(VideoWorkCommand.Stop)
        }
    }

    /**
     * Arrival and cancellation are handled alike: every listed result means the navigation work
     * has stopped.
     */
    private fun onNavigationResult(result: NavigationWorkResult) {
        when (result) {
            NavigationWorkResult.Arrived,
            NavigationWorkResult.AlreadyArrived,
            is NavigationWorkResult.Cancelled,
            -> Unit
        }

        onWorkStopped(PendingWork.Navigation)
    }

    /**
     * Completion and cancellation both mean the charge work is no longer pending.
     */
    private fun onChargeResult(result: ChargeWorkResult) {
        when (result) {
            ChargeWorkResult.Completed,
            ChargeWorkResult.Cancelled,
            -> Unit
        }

        onWorkStopped(PendingWork.Charge)
    }

    /**
     * Re-reads the stored ending so a repeated stop for a work already removed does nothing.
     * Example: pending {Navigation, Video}; a navigation result stores Ending({Video}), then a
     * video stop empties the set and completes the ending.
     */
    private fun onWorkStopped(work: PendingWork) {
        val ending = currentModeEnding() ?: return
        val endingState = ending.state as? ModeEndingState.Ending ?: return
        if (work !in endingState.pendingWorks) return

        val pendingWorks = endingState.pendingWorks - work
        Log.d("ModeEnding", "onWorkStopped: work=$work, pending=$pendingWorks")
        if (pendingWorks.isEmpty()) {
            complete(
                ending.copy(
                    state = ModeEndingState.Completed,
                ),
            )
        } else {
            updateModeEnding(
                ending.copy(
                    state = ModeEndingState.Ending(
                        pendingWorks = pendingWorks,
                    ),
                ),
            )
        }
    }

    /**
     * Whatever state comes in is overwritten with Completed, and the store update is issued before
     * ModeEvent.Complete is sent, so the event carries exactly the ending that was written.
     */
    private fun complete(ending: ModeEnding) {
        val completedEnding = ending.copy(
            state = ModeEndingState.Completed,
        )

        updateModeEnding(completedEnding)
        messageSender.send(ModeEvent.Complete(completedEnding))
    }

    /**
     * Null outside the operating phase or when there is no mode snapshot; callers then return
     * without acting.
     */
    private fun currentModeEnding(): ModeEnding? =
        appStore.appSnapshotSf.value.operatingSnapshotOrNull()?.modeSnapshot?.modeEnding

    private fun updateModeEnding(ending: ModeEnding) {
        modeStateWriter.updateModeEnding(ending)
    }
}
