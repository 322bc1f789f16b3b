/*
 * Lets code post a Message without depending on MessageBus, which implements this interface.
 */
package com.alrolor.charamelmini.core.message

interface MessageSender {

    fun send(message: Message)
}
