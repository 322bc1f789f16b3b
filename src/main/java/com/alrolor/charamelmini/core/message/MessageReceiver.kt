/*
 * Defines a single callback through which a component accepts one delivered Message at a time.
 */
package com.alrolor.charamelmini.core.message

interface MessageReceiver {

    fun onMessage(message: Message)
}
