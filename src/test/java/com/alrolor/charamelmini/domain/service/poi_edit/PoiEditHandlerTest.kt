/*
 * Calls PoiEditHandler directly, without a socket, using a fresh AppStoreImpl and a TestRobotImpl.
 * It checks status codes and error names for a foreign Host, a duplicate or unknown name, and a
 * delete of the place being navigated to. After the refused requests, the robot's places must
 * equal those taken before them. A partial update must keep every field it does not name.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import android.app.Application
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.data.app_display_config.TestAppDisplayConfigRepositoryImpl
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.OperatingSnapshot
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkCommonData
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.port.robot.TestRobotImpl
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The POI edit handler refuses a foreign host, a name taken or unknown, and changes while moving. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PoiEditHandlerTest {
    private val store = AppStoreImpl()
    private val robot = TestRobotImpl(RuntimeEnvironment.getApplication())
    private val handler = PoiEditHandler(store, TestAppDisplayConfigRepositoryImpl(), robot)

    private fun ask(method: String, path: String, body: String = "", host: String = "127.0.0.1:8766"): Pair<Int, String?> {
        val (m, p, q) = parseRequestLine("$method $path HTTP/1.1")!!
        val response = handler.handle(PoiEditRequest(m, p, q, host, "application/json", body))
        return response.status to Regex("\"error\":\"(\\w+)\"").find(response.body)?.groupValues?.get(1)
    }

    private fun names() = robot.places.places.map { it.name }

    @Test
    fun changesThatDoNotHoldLeaveTheRobotsPlacesAsTheyAre() {
        // Two places are added, one with coordinates and one with only a name, so the later
        // requests have names to clash with.
        assertEquals(200 to null, ask("POST", "/v1/pois", """{"name":"a","x":1,"y":2}"""))
        assertEquals(200 to null, ask("POST", "/v1/pois", """{"name":"b"}"""))
        val places = robot.places
        assertEquals(403 to "forbidden_host", ask("POST", "/v1/pois", """{"name":"c"}""", host = "10.0.0.2:8766"))
        assertEquals(403 to "forbidden_host", ask("GET", "/nowhere", host = "10.0.0.2"))
        assertEquals(409 to "duplicate_name", ask("POST", "/v1/pois", """{"name":"a"}"""))
        // Renaming a to b clashes with the existing place b.
        assertEquals(409 to "duplicate_name", ask("PUT", "/v1/pois", """{"name":"a","newName":"b"}"""))
        assertEquals(404 to "not_found", ask("PUT", "/v1/pois", """{"name":"z","x":1}"""))
        assertEquals(404 to "not_found", ask("DELETE", "/v1/pois?name=z"))
        // Comparing with the snapshot taken before the refused requests shows that none of them
        // changed the places.
        assertEquals(places, robot.places)

        // Keeping its own name is no clash; fields not given keep their values.
        assertEquals(200 to null, ask("PUT", "/v1/pois", """{"name":"a","newName":"a","y":5}"""))
        // x stays 1 from the add and y becomes 5.
        assertEquals(listOf(1f, 5f), robot.places.places.first { it.name == "a" }.let { listOf(it.x, it.y) })

        // Putting the app into Operating, with navigation heading for a, makes a delete of a fail
        // as navigating.
        store.updateAppSnapshot {
            it.copy(appPhaseState = AppPhaseState.Operating(OperatingSnapshot(
                navigationWorkState = NavigationWorkState.Navigating(NavigationWorkCommonData(poi = "a", attempt = 0)))))
        }
        assertEquals(409 to "navigating", ask("DELETE", "/v1/pois?name=a"))
        assertEquals(200 to null, ask("GET", "/v1/pois"))
        // The robot already holds one place of its own, listed first; a is still there after the
        // refused delete.
        assertEquals(listOf("초기위치", "a", "b"), names())
    }
}
