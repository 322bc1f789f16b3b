package com.alrolor.charamelmini.core.message

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * 앱 전역 메시지 흐름을 담당하는 단일 소비자 Bus
 */
class MessageBus : MessageSender {

    /**
     * With UNLIMITED capacity, trySend never suspends and never fails because the buffer is full.
     */
    private val channel = Channel<Message>(capacity = Channel.UNLIMITED)

    override fun send(message: Message) {
        channel.trySend(message)
    }

    fun receive(): ReceiveChannel<Message> = channel
}
