/*
 * Runs the whole app until its CTM service reports Ready. It then checks, through a broker
 * subscriber, that the robot registered before requesting its map and that it publishes location
 * and monitoring messages matching the robot snapshot. The subscriber is created once in listen,
 * before any test runs, so it can collect the messages the app sends while starting.
 */
package com.alrolor.charamelmini.domain.service.ctm

import com.alrolor.charamelmini.Broker
import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app registers with CTM (the stand-in of stubs/servers answers), settles its map and then
 * reports the robot's location and battery on the broker.
 */
@RunWith(RobolectricTestRunner::class)
class CtmServiceTest {
    @Test
    fun registersThenPublishesLocationAndMonitoring() {
        awaitApp("CTM ready") { appSnapshot().ctmServiceSnapshot.ctmServiceState as? CtmServiceState.Ready }
        // The serial number names the per-robot topics checked below; the !! fails the test if CTM
        // is ready without one.
        val sn = appSnapshot().robotServiceSnapshot.robotSN!!
        val location = awaitApp("location") { ctm.texts("robot/$sn/location").firstOrNull() }
        val monitoring = awaitApp("monitoring") { ctm.texts("robot/$sn/monitoring").firstOrNull() }
        // Filtering to these two topics and taking the first two pins their order: register must
        // come before map/request.
        assertEquals(listOf("robot/$sn/register", "robot/$sn/map/request"),
            ctm.received.map { it.topic }.filter { it.endsWith("/register") || it.endsWith("/map/request") }.take(2))
        assertTrue(location, Regex(""""x":[-0-9.]+,"y":[-0-9.]+,"theta":[-0-9.]+""").containsMatchIn(location))
        val battery = appSnapshot().robotServiceSnapshot.batteryLevel
        // The monitoring message must carry the battery level the snapshot holds, and it must have
        // a charging field of any value.
        assertTrue(monitoring, monitoring.contains(""""batteryLevel":$battery""") && monitoring.contains(""""charging":"""))
    }

    companion object {
        private lateinit var ctm: Broker

        @BeforeClass @JvmStatic
        fun listen() {
            ctm = Broker("robot/+/register", "robot/+/map/request", "robot/+/location", "robot/+/monitoring")
        }
    }
}
