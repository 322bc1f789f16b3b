/*
 * Runs the patrol opening phase: on entry it sets the monitor angle and plays the opening speech,
 * then counts down one second per app tick. When the count reaches zero, it starts the current
 * patrol kind. The remaining seconds live in the Opening patrol state in AppStore and are
 * rewritten each tick through PatrolModeStateWriter.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.state

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.currentPatrolKind
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.patrolModeStateOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.startCommand
import com.alrolor.charamelmini.domain.work.robot_setting.RobotSettingWorkCommand
import com.alrolor.charamelmini.domain.work.speak.CommonTtsPage
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkCommand

class PatrolOpeningState(
    private val appStore: AppStore,
    private val patrolModeStateWriter: PatrolModeStateWriter,
    private val messageSender: MessageSender,
) {
    fun onStateMessage(message: Message): Boolean =
        when (message) {
            is AppControlWorkEvent.Tick -> {
                onTick()
                true
            }

            else -> false
        }

    /**
     * Sends the monitor-angle setting first and the opening speech second.
     */
    fun onEnter() {
        messageSender.send(RobotSettingWorkCommand.ApplyPatrolMonitorAngle)
        Log.d(TAG, "onEnter: Opening 진입, TTS 시작")
        messageSender.send(SpeakWorkCommand.SpeakCommon(CommonTtsPage.PatrolOpening))
    }

    fun onExit() {
        Log.d(TAG, "onExit: Opening 이탈")
    }

    private fun onTick() {
        val openingState = appStore.patrolModeStateOrNull() ?: return
        // Ticks outside the Opening state are consumed without effect.
        if (openingState !is PatrolModeState.Opening) return

        val nextWaitingSec = openingState.waitingSec - 1

        // With 3 stored, two ticks write 2 and then 1, and the third computes 0 and sends the
        // start command. No state is written by this class on that tick.
        if (nextWaitingSec <= 0) {
            // The patrol kind is read at start time, so it reflects the store when the countdown
            // ends rather than when Opening was entered.
            val patrolKind = appStore.currentPatrolKind()
            Log.i(TAG, "순찰 시작: $patrolKind")
            messageSender.send(patrolKind.startCommand())
        } else {
            patrolModeStateWriter.updateOpeningState(nextWaitingSec)
        }
    }

    private companion object {
        /**
         * Tag shared by this class's log lines.
         */
        const val TAG = "PatrolOpeningState"
    }
}
