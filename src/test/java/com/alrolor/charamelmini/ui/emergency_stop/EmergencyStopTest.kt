/*
 * Runs the app, takes the robot event callback registered on AppProvider.robotPort and calls it
 * directly to report a stop and then its release. After each event it polls until both the
 * emergency stop view model and the caption view model show the expected state.
 */
package com.alrolor.charamelmini.ui.emergency_stop

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.ui.caption.EmergencyCaption
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The robot's emergency stop, as its stand-in reports it, covers the screen with the emergency
 * stop view and its caption; the release takes both away.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class EmergencyStopTest {
    @Test
    fun emergencyStopCoversTheScreenUntilReleased() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        awaitApp("operating") { operating() }
        // The callback is read after the operating wait, and !! fails the test if none is
        // registered.
        val robotEvent = AppProvider.robotPort.getOnRobotEvent()!!
        val emergencyStopVm = AppProvider.emergencyStopVm
        val captionVm = AppProvider.captionVm

        robotEvent(RobotEvent.EmergencyStopChanged(0, true))
        // Both view models are checked in one poll, so the wait ends only when they agree.
        awaitApp("emergency stop shown with its caption") {
            (emergencyStopVm.uiState.value.isShow && captionVm.emergencyCaption.value == EmergencyCaption.GearOnly).takeIf { it }
        }

        robotEvent(RobotEvent.EmergencyStopChanged(0, false))
        awaitApp("emergency stop and its caption gone") {
            (!emergencyStopVm.uiState.value.isShow && captionVm.emergencyCaption.value == EmergencyCaption.Hidden).takeIf { it }
        }
    }
}
