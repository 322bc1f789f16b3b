/*
 * Tests the log upload rules. parseLogRequest reads a request's JSON into a LogRequest and bounds
 * its window. selectOfflineLogs chooses which logcat files cover a window.
 * logUploadTimeoutActionOf decides from a job's age, and from whether a timeout reply was already
 * sent, whether to reply once or abandon the job.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import java.time.Duration
import java.time.Instant

class LogUploadRulesTest {
    @Test
    fun aRequestNeedsItsIdAndItsWindowIsKeptInBounds() {
        // A missing reqId, a blank reqId or text that is not JSON all give null rather than a
        // request.
        assertNull(parseLogRequest("""{"sinceMinutes":5}"""))
        assertNull(parseLogRequest("""{"reqId":"  "}"""))
        assertNull(parseLogRequest("not json"))
        // With only reqId, the second field is 30, the third is 0 and list is false.
        assertEquals(LogRequest("r", 30, 0, false), parseLogRequest("""{"reqId":"r"}"""))
        // A since of 20 does not reach past the until of 60, so it is raised to one minute beyond
        // it: 61.
        assertEquals(LogRequest("r", 61, 60, false), parseLogRequest("""{"reqId":"r","untilMinutes":60,"sinceMinutes":20}"""))
        // A since of 500 behind an until of 60 is cut to 240, and "list" comes through as true.
        assertEquals(LogRequest("r", 240, 60, true), parseLogRequest("""{"reqId":"r","untilMinutes":60,"sinceMinutes":500,"list":true}"""))
        // until 99999 is capped at 10,080. The default since then lands at 10,110, which is 30
        // beyond the cap, the same 30 as the default over an until of 0.
        assertEquals(LogRequest("r", 10_110, 10_080, false), parseLogRequest("""{"reqId":"r","untilMinutes":99999}"""))
    }

    @Test
    fun theBundleTakesTheLogsOfTheWindowAndTheFirstOneWrittenAfterIt() {
        val at = Instant.parse("2026-01-01T12:00:00Z")
        // Builds a file of the given path whose time is minutesAgo before `at`, in epoch
        // milliseconds.
        fun log(path: String, minutesAgo: Long) = OfflineLogFile(path, at.minus(Duration.ofMinutes(minutesAgo)).toEpochMilli(), 1)
        val files = listOf(
            log("a/logcat.log-1.tgz", 50), // before the window
            log("a/logcat.log-2.tgz", 25),
            log("a/logcat.log-3.tgz", 8), // the first one after the window's end holds its last lines
            log("a/logcat.log", 1),
            log("b/logcat.log", 2),
            log("a/other.txt", 20), // not a logcat log
        )
        // The window runs from 30 to 10 minutes ago. -1 (50 minutes ago) is too old, and -2 (25
        // minutes) falls inside. In folder a, -3 (8 minutes) is the first written after the end
        // and is kept, while logcat.log (1 minute) is later and left out. In folder b, logcat.log
        // is b's first after the end. other.txt is not a logcat log.
        assertEquals(
            listOf("a/logcat.log-2.tgz", "a/logcat.log-3.tgz", "b/logcat.log"),
            selectOfflineLogs(files, at, sinceMinutes = 30, untilMinutes = 10).map { it.relativePath },
        )
    }

    @Test
    fun aJobThatRunsTooLongIsAnsweredOnceThenAbandoned() {
        val min = { m: Long -> Duration.ofMinutes(m) }
        // Two minutes is still within time.
        assertEquals(LogUploadTimeoutAction.None, logUploadTimeoutActionOf(min(2), timeoutReplied = false))
        // At three minutes with no reply sent yet, the job is answered with a timeout.
        assertEquals(LogUploadTimeoutAction.ReplyTimeout, logUploadTimeoutActionOf(min(3), timeoutReplied = false))
        // Once the timeout reply is sent, ten minutes leads to nothing further.
        assertEquals(LogUploadTimeoutAction.None, logUploadTimeoutActionOf(min(10), timeoutReplied = true))
        // At twenty minutes the replied job is abandoned.
        assertEquals(LogUploadTimeoutAction.Abandon, logUploadTimeoutActionOf(min(20), timeoutReplied = true))
        // At twenty-five minutes the job is abandoned even though no timeout reply was ever sent.
        assertEquals(LogUploadTimeoutAction.Abandon, logUploadTimeoutActionOf(min(25), timeoutReplied = false))
    }
}
