/*
 * Tests the map upload rules. mapUploadNeeded compares map versions, and the onUpload transitions
 * move a MapUploadSnapshot from requested to started to succeeded or failed. mapUploadActionOf
 * picks None, Wait or Start for one tick from the snapshot, robot readiness and the config. The
 * ticks helper replays ticks the way MapUploadWork advances waitSec.
 */
package com.alrolor.charamelmini.domain.work.map_upload

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MapUploadRulesTest {
    /**
     * The limit is three failures and the retry wait is ten. Each Wait tick adds one to waitSec,
     * so a wait lasts ten ticks.
     */
    private val config = MapUploadConfig(maxRetryCount = 3, retryWaitSec = 10, remoteDir = "map")
    private val idle = MapUploadSnapshot(pending = false, uploading = false, failCount = 0, waitSec = 0, errorMsg = null)

    /** The action of each tick, as MapUploadWork counts a Wait tick into waitSec. */
    private fun ticks(start: MapUploadSnapshot, count: Int, ready: Boolean = true): List<MapUploadAction> {
        var s = start
        return List(count) {
            // Only a Wait tick advances the copy. Start and None leave the snapshot as it was,
            // which is why eleven ticks end in one Start.
            mapUploadActionOf(s, ready, config).also { if (it == MapUploadAction.Wait) s = s.copy(waitSec = s.waitSec + 1) }
        }
    }

    @Test
    fun aChangedMapIsUploadedOnceTheRobotIsReady() {
        assertTrue(mapUploadNeeded("v1", "v2"))
        assertFalse(mapUploadNeeded("v2", "v2"))
        val requested = idle.onUploadRequested()
        // An upload is pending, but the robot is not ready, so nothing starts yet.
        assertEquals(MapUploadAction.None, mapUploadActionOf(requested, ready = false, config))
        assertEquals(MapUploadAction.Start, mapUploadActionOf(requested, ready = true, config))
        val started = requested.onUploadStarted()
        // While an upload runs, no second Start is given.
        assertEquals(MapUploadAction.None, mapUploadActionOf(started, ready = true, config))
        assertEquals(MapUploadAction.None, mapUploadActionOf(started.onUploadSucceeded(), ready = true, config))
    }

    @Test
    fun aFailedUploadWaitsItsRetryTimeAndStopsAtTheLimitUntilTheMapChangesAgain() {
        var s = idle.onUploadRequested().onUploadStarted()
        repeat(2) { failure ->
            s = s.onUploadFailed("map.pgm: down", config)
            // After each failure there are ten Wait ticks, then a Start on the eleventh, once
            // waitSec has reached 10.
            assertEquals("failure ${failure + 1}", List(10) { MapUploadAction.Wait } + MapUploadAction.Start, ticks(s, 11))
            // Sets waitSec to 10, as the ticks would have, and starts the next attempt.
            s = s.copy(waitSec = 10).onUploadStarted()
        }
        s = s.onUploadFailed("map.pgm: down", config)
        // The third failure reaches maxRetryCount, so the thirty ticks below all give None and the
        // error message is kept.
        assertEquals(3, s.failCount)
        assertEquals("map.pgm: down", s.errorMsg)
        assertEquals(List(30) { MapUploadAction.None }, ticks(s, 30))
        // A new map version asks again, with a fresh count.
        assertEquals(MapUploadAction.Start, mapUploadActionOf(s.onUploadRequested(), ready = true, config))
    }
}
