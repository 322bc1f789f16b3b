/*
 * Runs end to end against the app and an MQTT broker. It waits until the app's log shows the log
 * request subscription, then acts as CROMS on the robot's topics. It subscribes to log/res,
 * publishes a request on log/req and waits for an answer that carries its reqId. Finally it reads
 * the uploaded bundle back with ftpRead and checks that it holds info.json with that reqId.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.port.file_upload.ftpRead
import com.hivemq.client.mqtt.mqtt5.Mqtt5Client
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.atomic.AtomicReference
import java.util.zip.GZIPInputStream

/** A log request published as CROMS does: the log bundle reaches the server, and the answer names it. */
@RunWith(RobolectricTestRunner::class)
class LogUploadWorkTest {
    @Test
    fun logRequestedByCromsArrivesInTheServersLogFolder() {
        var subscribed = false
        // The Unconfined collector sets the flag as soon as a log entry shows the subscription.
        // This lets the test publish only once the app is listening on the request topic.
        CoroutineScope(Dispatchers.Unconfined).launch {
            AppProvider.appStore.appLogSf.collect { log -> if (log.entries.any { "로그 요청 구독:" in it.toString() }) subscribed = true }
        }
        awaitApp("log request subscription") { true.takeIf { subscribed } }
        // The robot id builds both topic names, so requests and answers reach this robot's topics.
        val robotId = AppProvider.cromsService.robotId()!!

        val server = Mqtt5Client.builder().identifier("ftp-log-test-${System.nanoTime()}")
            .serverHost(System.getProperty("charamel.mqtt.host", "127.0.0.1"))
            .serverPort(System.getProperty("charamel.mqtt.port", "1883").toInt())
            .buildBlocking()
        server.connect()
        val reqId = "ftp-log-${System.nanoTime()}"
        val answer = AtomicReference<String>()
        // send().get() waits for the subscription to be sent before the request goes out, so the
        // answer cannot come before the test listens.
        server.toAsync().subscribeWith().topicFilter("charamel/$robotId/log/res").callback {
            val text = String(it.payloadAsBytes)
            // Only an answer containing this run's reqId is kept, so other traffic on the topic is
            // ignored.
            if (reqId in text) answer.set(text)
        }.send().get()
        server.publishWith().topic("charamel/$robotId/log/req").payload("""{"reqId":"$reqId","sinceMinutes":5}""".toByteArray()).send()

        val response = awaitApp("log response") { answer.get() }
        server.disconnect()
        // The bundle's remote path is taken from the answer text with a regex, so the check needs
        // no JSON parser.
        val path = Regex("\"path\":\"([^\"]+)\"").find(response)?.groupValues?.get(1)
        assertTrue(response, path != null && "\"ok\":true" in response)
        // The bundle is on the server: a tar.gz whose tar holds the request's info.json.
        val tar = GZIPInputStream(ftpRead(path!!)!!.inputStream()).readBytes().toString(Charsets.ISO_8859_1)
        // ISO_8859_1 maps each byte to one character, so the unzipped tar, headers and contents
        // alike, can be searched as plain text.
        assertTrue("info.json" in tar && reqId in tar)
    }
}
