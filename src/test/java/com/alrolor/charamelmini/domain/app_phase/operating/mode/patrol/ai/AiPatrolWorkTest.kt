/*
 * Subscribes to the robot's edge-server messages on the MQTT broker, then starts a manual patrol
 * with edge processing and records every patrol state the app passes through. It waits until the
 * last state is Charging and the last edge message is a close. It then checks the AI sub-states,
 * counts one capture per position and requires that the first message opened the session.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeCommonData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.*
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.send
import com.hivemq.client.mqtt.MqttClient
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant
import java.util.Collections

/**
 * The admin's manual AI patrol over the task list's positions, against the edge stand-in of
 * stubs/servers: it opens an edge session, captures at each position, closes it, then charges.
 */
@RunWith(RobolectricTestRunner::class)
class AiPatrolWorkTest {
    @Test
    fun lapOpensCapturesAndClosesEdgeSessionThenCharges() {
        System.setProperty("charamel.edge.module.id", "edge-module-1")
        // Subscribing before the patrol starts is what lets the opening edgeServiceStart request
        // be caught as the first entry.
        val requests = edgeRequests()
        awaitScheduledGuide()
        val patrol = taskListMode<ModeData.Patrol>()
        // Only snapshots inside a patrol yield a state; other modes give null from this selector.
        val states = record { (it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState as? ModeTypeState.Patrol)?.patrolModeState }

        // A new id with edgeProcessing set on a User run makes the kind Ai, as patrolKindOf
        // requires; the end ten seconds ahead bounds the patrol to its lap.
        send(
            ModeWorkCommand.SwitchMode(
                patrol.copy(
                    commonData = ModeCommonData(id = "manual-patrol-1", name = patrol.commonData.name),
                    manualEndAt = Instant.now().plusSeconds(10),
                    edgeProcessing = true,
                ),
                ModeExecutionType.User,
            ),
        )

        // Charging alone is not enough, since the close request has to have been published as
        // well.
        awaitApp("AI patrol charging after its lap, edge session closed", 120) {
            (states.lastOrNull() as? PatrolModeState.Charging)?.takeIf { requests.lastOrNull()?.contains("CALL_CLOSE") == true }
        }
        val aiStates = states.mapNotNull { (it as? PatrolModeState.Ai)?.aiPatrolState }
        assertEquals("ai: $aiStates", AiPatrolState.Preparing, aiStates.first())
        // Photos are taken at positions 0 and 1, in that order.
        assertEquals("ai: $aiStates", listOf(0, 1), aiStates.mapNotNull { (it as? AiPatrolState.TakePhoto)?.index }.distinct())
        val captures = requests.filter { "DETECTED_CAPTURE" in it }
        // One DETECTED_CAPTURE request per position of the patrol.
        assertEquals("edge: $requests", patrol.poiDataList.size, captures.size)
        assertTrue("edge: $requests", requests.first().startsWith("edgeServiceStart"))
    }

    /** What the robot sends to the edge manager on the broker, its heartbeats left out. */
    private fun edgeRequests(): List<String> {
        val seen = Collections.synchronizedList(mutableListOf<String>())
        val client = MqttClient.builder().useMqttVersion5().identifier("edge-watch")
            .serverHost(System.getProperty("charamel.mqtt.host", "127.0.0.1"))
            .serverPort(System.getProperty("charamel.mqtt.port", "1883").toInt())
            .buildBlocking()
        client.connect()
        // Each + matches one topic level and # the remainder, so only messages under a server
        // level are seen.
        client.toAsync().subscribeWith().topicFilter("edge/v2/+/+/server/#").callback {
            // Each entry is the topic's last level, a space and the payload as text.
            if (!it.topic.toString().endsWith("heartbeat")) seen += it.topic.levels.last() + " " + String(it.payloadAsBytes)
        }.send().get()
        // The broker client's callback fills this list while the test reads it, which is why it is
        // synchronized.
        return seen
    }
}
