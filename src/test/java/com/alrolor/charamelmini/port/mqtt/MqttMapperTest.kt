/*
 * Checks the MQTT topic mapping and the topic-dependent payload parsing, run under Robolectric
 * with a plain Application. The Control topic for serial SN is shared through the task helper,
 * which wraps a task object in a runTask envelope and parses it as a message on that topic. A null
 * result means the app ignores the message.
 */
package com.alrolor.charamelmini.port.mqtt

import com.alrolor.charamelmini.data.mode.ModeData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** CTM topics and payloads both ways: which topics are the app's, which control commands it takes. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MqttMapperTest {
    private val control = MqttTopic.Control("SN")

    private fun task(json: String) = ("""{"type":"runTask","task":$json}""").toMonToAppPayload(control)

    @Test
    fun topicsRoundTripAndOthersAreNotOurs() {
        listOf(MqttTopic.RegisterResponse("SN"), MqttTopic.MapResponse("SN"), control, MqttTopic.ControlAck("SN"), MqttTopic.Location("SN"))
            .forEach { assertEquals(it, it.toTopicString().toMqttTopic()) }
        // An extra segment after control, or a topic outside the robot scheme, maps to null.
        assertNull("robot/SN/control/x".toMqttTopic())
        assertNull("croms/m/R/cmd".toMqttTopic())
    }

    @Test
    fun controlCommandsTakenAndRefused() {
        assertEquals(MonToAppPayload.RunTask(RunTaskType.LowLevel(LowLevelCmd.OutputTts("hi"))),
            task("""{"type":"lowLevel","lowLevel":{"type":"outputTts","text":"hi"}}"""))
        // The unknown extra field is ignored, and the JSON number 0.5 becomes a Float.
        assertEquals(MonToAppPayload.RunTask(RunTaskType.LowLevel(LowLevelCmd.SetNavigationSpeed(0.5f))),
            task("""{"type":"lowLevel","lowLevel":{"type":"setNavigationSpeed","value":0.5,"extra":1}}"""))
        // A modeCmd naming diagnose yields a ModeCmd task whose modeData is the Diagnose case.
        val diagnose = (task("""{"type":"modeCmd","modeName":"diagnose"}""") as MonToAppPayload.RunTask).task as RunTaskType.ModeCmd
        assertEquals(true, diagnose.modeData is ModeData.Diagnose)
        // Only diagnose is taken by name here; guide gives null.
        assertNull("another mode by name", task("""{"type":"modeCmd","modeName":"guide"}"""))
        assertNull("unknown low-level command", task("""{"type":"lowLevel","lowLevel":{"type":"dance"}}"""))
        assertNull("not JSON", "run".toMonToAppPayload(control))
        // Parsing depends on the topic: on ControlAck the same text gives null, while MapResponse
        // reads uploadRequired and uploadId.
        assertNull("a payload on a topic the app only sends", """{"success":true}""".toMonToAppPayload(MqttTopic.ControlAck("SN")))
        assertEquals(MonToAppPayload.MapUploadResponse(true, "u"), """{"uploadRequired":true,"uploadId":"u"}""".toMonToAppPayload(MqttTopic.MapResponse("SN")))
    }

    @Test
    fun reportsAsTheServerReadsThem() {
        // chargeState is written under the key charging, and the whole string is compared, so key
        // order and spacing are fixed as well.
        assertEquals("""{"type":"monitoring","batteryLevel":15,"charging":true}""", AppToMonPayload.Monitoring(batteryLevel = 15, chargeState = true).toJson())
        assertEquals("""{"type":"runTaskAck","success":false}""", AppToMonPayload.RunTaskAck(false).toJson())
    }
}
