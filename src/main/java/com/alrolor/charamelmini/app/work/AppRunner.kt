/*
 * AppRunner is a MessageReceiver that reacts only to AppRunnerCommand.Start and starts the tick
 * runner and the phase work in its own scope.
 */
package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.domain.app_phase.AppPhaseWork
import kotlinx.coroutines.CoroutineScope

/**
 * アプリ起動メッセージを受け取って内部 Work 群を起動する統括型 [MessageReceiver]。
 *
 * ## 役割
 *
 * - [AppRunnerCommand.Start] を受け取ったときに同一スコープで各 Work を起動する。
 * - Start は 1 回だけ有効で、複数回送信されても初回以外は無視する。
 */
class AppRunner(
    private val scope: CoroutineScope,
    private val appTickRunner: AppTickRunner,
    private val appPhaseWork: AppPhaseWork,
) : MessageReceiver {

    /**
     * Plain flag that makes later Start messages do nothing.
     */
    private var started = false

    private fun start() {
        if (started) return
        // The flag is set before the works start, so Start is ignored from then on even if a start
        // call throws.
        started = true

        // The tick coroutine is launched before the phase work starts.
        appTickRunner.start(scope)
        appPhaseWork.start()
    }

    override fun onMessage(message: Message) {
        when (message) {
            is AppRunnerCommand -> when (message) {
                AppRunnerCommand.Start -> start()
            }

            else -> Unit
        }
    }
}
