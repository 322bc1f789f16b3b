/*
 * AppMessageActor launches a single coroutine that takes each message from the bus and hands it to
 * every receiver in list order.
 */
package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.MessageBus
import com.alrolor.charamelmini.core.message.MessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * MessageReceiver 配信ループ。
 *
 * ## 役割
 *
 * [MessageBus] からメッセージを受信し、登録された [MessageReceiver] 一覧に順番に配信する。
 */
class AppMessageActor(
  private val scope: CoroutineScope,
  private val messageBus: MessageBus,
  private val receiverList: List<MessageReceiver>,
) {
  fun start() {
    scope.launch {
      for (message in messageBus.receive()) {
        // Receivers run one after another on this coroutine, so one slow receiver holds up the
        // following messages too.
        try {
          // If a receiver throws, the receivers after it miss that message, but the loop goes on
          // to the next message.
          receiverList.forEach { it.onMessage(message) }
        } catch (e: Exception) {
          e.printStackTrace()
        }
      }
    }
  }
}
