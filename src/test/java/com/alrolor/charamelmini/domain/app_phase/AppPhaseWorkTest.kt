package com.alrolor.charamelmini.domain.app_phase

import android.os.Looper
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app as MainApplication starts it (AppProvider, the message actor, AppRunnerCommand.Start)
 * on the robot stand-in and the loopback hosts of stubs/start-hosts.sh.
 */
@RunWith(RobolectricTestRunner::class)
class AppPhaseWorkTest {
    @Test
    fun phasesRunInOrderIntoOperatingWithTheScheduledGuideMode() {
        val seen = mutableListOf<String>()
        var operating: AppPhaseState.Operating? = null
        repeat(600) {
            if (operating?.operatingSnapshot?.modeSnapshot?.modeTypeState is ModeTypeState.Guide) return@repeat
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val phase = AppProvider.appStore.appSnapshotSf.value.appPhaseState
            val name = phase::class.simpleName!!
            if (seen.lastOrNull() != name) seen += name
            operating = phase as? AppPhaseState.Operating
        }
        val order = listOf("AppStartup", "RobotStartup", "ServiceStartup", "ContentLoading", "Operating")
        assertTrue("phases: $seen", seen.filter { it in order } == order)
        // The task list's first task is a guide: the schedule's mode reached ModeWork.
        val mode = operating?.operatingSnapshot?.modeSnapshot
        assertTrue("mode: $mode", mode?.modeTypeState is ModeTypeState.Guide)
    }
}
