/*
 * Turns pause commands into pause-reason updates on the writer and ignores every other message.
 */
package com.alrolor.charamelmini.domain.app_control

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.AppPauseReason

class AppControlWork(private val executionStateWriter: AppControlWriter) : MessageReceiver {
    override fun onMessage(message: Message) {
        // Non-command messages return here, so the when below only has to cover the command
        // variants.
        if (message !is AppControlWorkCommand) return

        when (message) {
            // Pause and Resume touch only the Admin reason, so resuming leaves other reasons such
            // as Emergency in place and the app stays paused.
            AppControlWorkCommand.Pause -> executionStateWriter.updateAppControlState(
                AppPauseReason.Admin, paused = true
            )

            AppControlWorkCommand.Resume -> executionStateWriter.updateAppControlState(
                AppPauseReason.Admin, paused = false
            )

            is AppControlWorkCommand.UpdatePause -> executionStateWriter.updateAppControlState(
                message.reason, paused = message.paused
            )
        }
    }
}
