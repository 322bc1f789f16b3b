/*
 * Starts an AppMessageActor on a background scope with two recording receivers and sends three
 * pings through a MessageBus. The log entries they write show the order of delivery and how the
 * loop carries on after one receiver throws.
 */
package com.alrolor.charamelmini.app.work

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageBus
import com.alrolor.charamelmini.core.message.MessageReceiver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class AppMessageActorTest {

    private data class Ping(val n: Int) : Command

    /**
     * Logs "name:n" for each ping and throws for the ping whose number equals throwOn.
     */
    private class Recorder(val name: String, val log: LinkedBlockingQueue<String>, val throwOn: Int? = null) :
        MessageReceiver {
        override fun onMessage(message: Message) {
            val ping = message as Ping
            if (ping.n == throwOn) throw IllegalStateException("boom")
            log.put("$name:${ping.n}")
        }
    }

    @Test
    fun messagesReachEveryReceiverInOrderAndAThrowingReceiverDoesNotStopTheLoop() {
        val bus = MessageBus()
        val log = LinkedBlockingQueue<String>()
        // The actor runs on Default threads, so results are handed back through a blocking queue.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        AppMessageActor(scope, bus, listOf(Recorder("a", log, throwOn = 2), Recorder("b", log))).start()

        bus.send(Ping(1))
        bus.send(Ping(2))
        bus.send(Ping(3))

        // Each poll waits up to 5 s. A missing entry comes back as null, which makes the
        // comparison fail instead of hanging the test.
        val seen = List(4) { log.poll(5, TimeUnit.SECONDS) }
        // Ping(2) throws in "a", so "b" misses it; the loop goes on with Ping(3).
        assertEquals(listOf("a:1", "b:1", "a:3", "b:3"), seen)
        // A short wait confirms that nothing else arrives later, such as a late "b:2".
        assertEquals(null, log.poll(200, TimeUnit.MILLISECONDS))
        // Cancelling the scope stops the actor loop, so the receivers get no further messages.
        scope.cancel()
    }
}
