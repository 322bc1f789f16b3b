/*
 * Runs the startup step on a Start command: it first switches the phase to startup with
 * Initializing before onMessage returns, then a coroutine on the injected scope waits one second
 * and sends a Succeeded Result event.
 */
package com.alrolor.charamelmini.domain.app_phase.app_startup

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AppStartupWork(
    private val appStartupStateTransition: AppStartupStateTransition,
    private val messageSender: MessageSender,
    private val scope: CoroutineScope
) : MessageReceiver {
    override fun onMessage(message: Message) {
        when (message) {
            is AppStartupWorkCommand.Start -> start()
        }
    }

    private fun start() {
        appStartupStateTransition.transitionAppStartupState(AppStartupState.Initializing())
        // If the scope is cancelled during the delay, no Result event is sent.
        scope.launch {
            // 1秒待機して成功イベントを送信
            delay(1000)
            messageSender.send(
                AppStartupWorkEvent.Result(
                    result = AppStartupWorkResult.Succeeded()
                )
            )
        }
    }
}
