/*
 * Starts the task list's patrol as a user run ending ten seconds later and records its states
 * until Closing. On every poll it scans the app's photo folder for files inside a folder named ftp
 * and keeps their names. The asserts then check that positions 0 and 1 were photographed, that
 * Charging came just before Closing and that each position has a queued photo.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.*
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.send
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File
import java.time.Instant

/**
 * The task list's patrol, run by the admin until a time that ends it after one lap: it visits each
 * position, photographs it through the camera stand-in, queues the photo and then goes to charge.
 */
@RunWith(RobolectricTestRunner::class)
class BasicPatrolWorkTest {
    @Test
    fun lapVisitsEachPositionTakesAndQueuesPhotosThenCharges() {
        awaitScheduledGuide()
        val patrol = taskListMode<ModeData.Patrol>()
        val states = record { (it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState as? ModeTypeState.Patrol)?.patrolModeState }
        val photoDir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo")
        val queued = mutableSetOf<String>()

        send(ModeWorkCommand.SwitchMode(patrol.copy(manualEndAt = Instant.now().plusSeconds(10)), ModeExecutionType.User))

        awaitApp("patrol closing after its charge", 120) {
            // Names are gathered on each poll, so a file seen at any moment of the run counts.
            photoDir.walk().filter { it.isFile && it.parentFile.name == "ftp" }.forEach { queued += it.name }
            states.lastOrNull() as? PatrolModeState.Closing
        }
        val photographed = states.mapNotNull { ((it as? PatrolModeState.Basic)?.basicPatrolState as? BasicPatrolState.TakePhoto)?.index }.distinct()
        assertEquals("states: $states", listOf(0, 1), photographed)
        // dropLast(1) removes the final Closing, so the state just before it must be Charging.
        assertTrue("states: $states", states.dropLast(1).last() == PatrolModeState.Charging)
        // FTP photo names begin with the position name and an underscore, as the naming rule in
        // the patrol rules test shows.
        patrol.poiDataList.forEach { poi -> assertTrue("queued: $queued", queued.any { it.startsWith("${poi.name}_") }) }
    }
}
