/*
 * Checks the patrol's pure rules without running the app. These cover how a run's kind is chosen,
 * when a manual patrol keeps lapping and how long an AI lap waits. They also cover how photos are
 * named and how they move from capture folders into upload queues. The last test works on real
 * files inside a JUnit temporary folder.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai.lapWaitSecOf
import com.alrolor.charamelmini.domain.work.photo_upload.*
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import java.io.File
import java.time.Instant
import java.time.LocalDateTime

/** The rules a patrol's laps and photos follow. */
class PatrolRulesTest {
    /**
     * TemporaryFolder gives each test a fresh root directory and deletes it afterwards.
     */
    @get:Rule
    val temp = TemporaryFolder()

    @Test
    fun patrolKindIsAiOnlyForAReportedCromsAiMissionOrAManualRunWithEdgeProcessing() {
        // Per the cases below, a Croms run is Ai only when the fourth argument is true, and a User
        // run only with an id and the last argument true; a Schedule run stays Basic even with
        // every argument set.
        val ai = "ai-stream.patrol_ai_asap"
        assertEquals(PatrolKind.Ai("m1"), patrolKindOf(ModeExecutionType.Croms, ai, "m1", true, "id", false))
        assertEquals(PatrolKind.Basic, patrolKindOf(ModeExecutionType.Croms, ai, "m1", false, "id", false))
        assertEquals(PatrolKind.Ai("manual-1"), patrolKindOf(ModeExecutionType.User, null, null, false, "manual-1", true))
        assertEquals(PatrolKind.Basic, patrolKindOf(ModeExecutionType.User, null, null, false, null, true))
        assertEquals(PatrolKind.Basic, patrolKindOf(ModeExecutionType.Schedule, ai, "m1", true, "id", true))
    }

    @Test
    fun manualPatrolLapsUntilItsEndTimeAndAiLapsLastAtLeastTenSeconds() {
        val end = Instant.parse("2026-01-01T10:00:00Z")
        // The end time is exclusive: one millisecond before it continues, the instant itself
        // stops, and a null end never continues.
        assertTrue(shouldContinueManualPatrol(end, end.minusMillis(1)))
        assertFalse(shouldContinueManualPatrol(end, end))
        assertFalse(shouldContinueManualPatrol(null, end))
        // Ten seconds minus the elapsed time: a 3,500 ms lap leaves 6.5 s, which comes out as 7,
        // while a 10,000 ms lap leaves 0.
        assertEquals(7, lapWaitSecOf(100_000, 103_500))
        assertEquals(0, lapWaitSecOf(100_000, 110_000))
    }

    @Test
    fun photoNameAndQueuesFollowTheMapsUploadMethod() {
        val codes = listOf("ABC")
        // "ABC_2F-1" carries a listed code and takes HTTP; "ABCD" starts with the same letters but
        // is not matched, so it falls to FTP.
        assertEquals(PhotoUploadMethod.Http, photoUploadMethodFor("ABC_2F-1", codes))
        assertEquals(PhotoUploadMethod.Ftp, photoUploadMethodFor("ABCD", codes))
        val time = LocalDateTime.of(2026, 1, 2, 3, 4, 5)
        // An FTP name keeps the position name as given and adds yyyyMMdd_HHmmss. An HTTP name
        // drops the "-1" of the map, turns spaces into underscores, keeps the serial's last four
        // characters and writes the time with dashes.
        assertEquals("Lobby A_20260102_030405.jpg", photoFileName(PhotoUploadMethod.Ftp, "abc", "Lobby A", "SN1234567", time))
        assertEquals("ABC_2F_Lobby_A_4567_2026-01-02-03-04-05.jpg", photoFileName(PhotoUploadMethod.Http, "ABC 2F-1", "Lobby A", "SN1234567", time))

        // An HTTP photo goes to both queues, an FTP photo to the FTP queue only.
        val photoDir = temp.root
        listOf(PhotoUploadMethod.Http to "h.jpg", PhotoUploadMethod.Ftp to "f.jpg").forEach { (method, name) ->
            File(photoCaptureDir(photoDir, method).apply { mkdirs() }, name).writeText(name)
        }
        // The move returns an empty list for these two files.
        assertEquals(emptyList<Any>(), moveCapturedPhotosToQueues(photoDir))
        assertEquals(setOf("h.jpg"), photoQueueDir(photoDir, PhotoUploadMethod.Http).list()!!.toSet())
        assertEquals(setOf("h.jpg", "f.jpg"), photoQueueDir(photoDir, PhotoUploadMethod.Ftp).list()!!.toSet())
        // Every capture folder ends up empty, so photos are moved, not copied.
        assertTrue(PhotoUploadMethod.values().all { photoCaptureDir(photoDir, it).list()!!.isEmpty() })
    }
}
