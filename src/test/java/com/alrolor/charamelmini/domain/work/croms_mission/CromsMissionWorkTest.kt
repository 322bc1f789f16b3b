package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.app.data.domain.CromsLog
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.domain.service.croms.CromsServiceState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.port.croms_port.CromsEvent
import com.alrolor.charamelmini.runApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * A CROMS mission published as the fleet server does: it runs its patrol mode and is reported
 * back step by step until the server cancels it; a malformed one is refused.
 */
@RunWith(RobolectricTestRunner::class)
class CromsMissionWorkTest {
    private fun Broker.events(id: String) = texts("/croms/mission").filter { "\"missionId\":\"$id\"" in it }
        .map { Regex(""""event":"(\w+)"""").find(it)!!.groupValues[1] }

    @Test
    fun missionRunsItsModeReportsStepsAndIsCanceledMalformedIsRefused() {
        awaitApp("CROMS ready while operating") {
            (operating() != null && appSnapshot().cromsServiceSnapshot.cromsServiceState == CromsServiceState.Ready).takeIf { it }
        }
        val croms = Broker("charamel-mini/+/croms/mission", "charamel-mini/+/croms/state")
        val cmd = "croms/charamel-mini/${AppProvider.cromsService.robotId()}/cmd"
        val poi = appSnapshot().robotServiceSnapshot.poiList.first().name
        croms.publish(cmd, """{"msgId":"1","kind":"cmd","body":{"missionId":"m-1","source":{"kind":"MANUAL"},
            "tasks":[{"taskId":"t1","seq":1,"action":"patrol_route_asap","params":{"patrol_route":[{"poiId":"$poi"}]}}]}}""")

        awaitApp("patrol mode of the mission") { operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Patrol }
        // The move to the POI opens a step; the robot's arrival closes it.
        awaitApp("a step done") { croms.texts("/croms/mission").find { "\"step\"" in it && "\"DONE\"" in it } }
        assertEquals(listOf("ACCEPTED", "TASK_STARTED", "STEP", "STEP"), croms.events("m-1").take(4))
        // The robot's state reports carry the running mission.
        awaitApp("state with the mission") { croms.texts("/croms/state").find { "\"missionId\":\"m-1\",\"taskId\":\"t1\"" in it } }

        croms.publish(cmd, """{"msgId":"2","kind":"cmd","body":{"missionId":"c-1","cancelOf":"m-1"}}""")
        awaitApp("cancel reported") { croms.events("m-1").takeIf { "CANCELED" in it } }
        awaitApp("patrol stopped") { (operating()?.modeSnapshot?.modeTypeState !is ModeTypeState.Patrol).takeIf { it } }

        // A mission without tasks is refused: not accepted, its reason in the app's log.
        croms.publish(cmd, """{"msgId":"3","kind":"cmd","body":{"missionId":"m-bad","tasks":[]}}""")
        val refused = awaitApp("refusal logged") {
            AppProvider.appStore.appLogSf.value.entries.map { it.data }.filterIsInstance<CromsLog>()
                .map { it.event }.filterIsInstance<CromsEvent.CommandInvalid>().firstOrNull()
        }
        assertEquals("tasks가 비어 있다", refused.errorMsg)
        runApp(2)
        assertEquals(emptyList<String>(), croms.events("m-bad"))
    }
}
