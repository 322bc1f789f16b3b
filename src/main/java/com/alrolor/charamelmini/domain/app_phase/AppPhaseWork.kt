/*
 * Advances the app through its phases: each phase's worker reports a result message, and this
 * class sends the command that starts the next phase, reading the current phase from appStore. The
 * chain runs app, robot and service startup, then content loading, and ends in operating or
 * content error; a content update leads to operating or back to content error. A result is acted
 * on only while the store shows the phase that expects it.
 */
package com.alrolor.charamelmini.domain.app_phase

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupWorkCommand
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupWorkEvent
import com.alrolor.charamelmini.domain.app_phase.app_startup.AppStartupWorkResult
import com.alrolor.charamelmini.domain.app_phase.content_error.ContentErrorWorkCommand
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingWorkCommand
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingWorkEvent
import com.alrolor.charamelmini.domain.app_phase.content_loading.ContentLoadingWorkResult
import com.alrolor.charamelmini.domain.app_phase.contents_update.ContentUpdateWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingWorkCommand
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWorkCommand
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWorkEvent
import com.alrolor.charamelmini.domain.app_phase.robot_startup.RobotStartupWorkResult
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupWorkCommand
import com.alrolor.charamelmini.domain.app_phase.service_startup.ServiceStartupWorkEvent

class AppPhaseWork(
    private val appStore: AppStore,
    private val messageSender: MessageSender,
): MessageReceiver {

    /**
     * Only sends the first command; every later step comes from onMessage reacting to results, so
     * nothing advances if this is never called.
     */
    fun start() {
        messageSender.send(AppStartupWorkCommand.Start)
    }

    /**
     * Simple name of the last logged phase class; it is null until the first message, so the first
     * message always logs.
     */
    private var loggedPhase: String? = null

    override fun onMessage(message: Message) {
        // The log names each phase once, when the first message after its start is seen.
        appStore.appSnapshotSf.value.appPhaseState::class.simpleName.takeIf { it != loggedPhase }?.let {
            // Keeping the name stops repeat logs while the phase stays the same, and a later
            // return to an earlier phase class logs it again.
            loggedPhase = it
            Log.i("AppPhaseWork", "phase: $it")
        }
        // A message that belongs to another phase, such as a late ServiceStartupWorkEvent.Result
        // once content loading has begun, matches no inner branch and is dropped.
        when(appStore.appSnapshotSf.value.appPhaseState){
            // Idle, Operating and ContentError ignore every message here; the chain only begins
            // through start, and nothing in this class moves on from operating or a content error.
            AppPhaseState.Idle -> Unit
            is AppPhaseState.AppStartup -> {
                when(message){
                    is AppStartupWorkEvent.Result -> {
                        // Only Succeeded is handled; any other app startup result sends nothing.
                        when(message.result){
                            is AppStartupWorkResult.Succeeded -> messageSender.send(RobotStartupWorkCommand.Start)
                        }
                    }
                }
            }
            is AppPhaseState.RobotStartup -> {
                when(message){
                    is RobotStartupWorkEvent.Result -> {
                        // A robot startup failure sends no command, so the chain stops here.
                        when(message.result){
                            is RobotStartupWorkResult.Success -> messageSender.send(ServiceStartupWorkCommand.Start)
                            is RobotStartupWorkResult.Failure -> Unit
                        }
                    }
                }
            }
            is AppPhaseState.ServiceStartup -> {
                when(message){
                    is ServiceStartupWorkEvent.Result -> {
                        // Any service startup result, whatever its content, moves on to content
                        // loading.
                        messageSender.send(ContentLoadingWorkCommand.Start)
                    }
                }
            }
            is AppPhaseState.ContentLoading ->{
                when(message){
                    is ContentLoadingWorkEvent.Result -> {
                        // Failed passes its errorMsg into the content error command, and Succeeded
                        // starts operation.
                        when (val result = message.result){
                            is ContentLoadingWorkResult.Failed -> messageSender.send(ContentErrorWorkCommand.Start(result.errorMsg))
                            is ContentLoadingWorkResult.Succeeded -> messageSender.send(OperatingWorkCommand.Start)
                        }
                    }
                }
            }
            is AppPhaseState.Operating -> Unit
            is AppPhaseState.ContentError -> Unit
            is AppPhaseState.ContentUpdate -> {
                // Like content loading: a finished update restarts operation, and an update begun
                // from the content error screen returns there when it fails.
                when (message) {
                    is ContentUpdateWorkEvent.Finished -> messageSender.send(OperatingWorkCommand.Start)
                    is ContentUpdateWorkEvent.ReturnedToError -> messageSender.send(ContentErrorWorkCommand.Start(message.errorMsg))
                }
            }
        }
    }
}
