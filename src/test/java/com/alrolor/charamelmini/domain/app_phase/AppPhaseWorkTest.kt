package com.alrolor.charamelmini.domain.app_phase

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeTypeState
import com.alrolor.charamelmini.operating
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app as MainApplication starts it (AppProvider, the message actor, AppRunnerCommand.Start)
 * on the robot stand-in and the loopback hosts of stubs/start-hosts.sh.
 */
@RunWith(RobolectricTestRunner::class)
class AppPhaseWorkTest {
    @Test
    fun phasesRunInOrderIntoOperatingWithTheScheduledGuideMode() {
        val seen = mutableListOf<String>()
        // The task list's first task is a guide: the schedule's mode reached ModeWork.
        awaitApp("the scheduled guide mode") {
            val name = appSnapshot().appPhaseState::class.simpleName!!
            if (seen.lastOrNull() != name) seen += name
            operating()?.modeSnapshot?.modeTypeState as? ModeTypeState.Guide
        }
        val order = listOf("AppStartup", "RobotStartup", "ServiceStartup", "ContentLoading", "Operating")
        assertTrue("phases: $seen", seen.filter { it in order } == order)
    }
}
