/*
 * AppTickRunner sends AppControlWorkEvent.Tick through the MessageSender about once a second, for
 * as long as the given scope lives.
 */
package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 1 秒間隔で [AppControlWorkEvent.Tick] を [MessageSender] 経由で送出する Work。
 */
class AppTickRunner(private val messageSender: MessageSender) {

    /** ティックタイマーを起動する。 */
    fun start(scope: CoroutineScope) {
        scope.launch {
            while (true) {
                // Waiting comes first, so the first Tick goes out about 1 s after start; each
                // period is 1 s plus the time send takes.
                delay(1_000L)
                messageSender.send(AppControlWorkEvent.Tick)
            }
        }
    }
}
