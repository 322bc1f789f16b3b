/*
 * Drives AdminPasswordTimeoutWork by calling onMessage directly, with a real display store and
 * popup writer. A MessageSender that only records into a list stands in for the bus. Popup state
 * is read back from the store's snapshot flow, so each assertion sees what the work and the writer
 * wrote.
 */
package com.alrolor.charamelmini.display.work

import com.alrolor.charamelmini.app.data.display.AppDisplayStoreImpl
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayWriterImpl
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeCommand
import org.junit.Assert.assertEquals
import org.junit.Test

/** The admin password popup's count down: ticks, a touch's refill, the timeout, other popups. */
class AdminPasswordTimeoutWorkTest {
    /**
     * JUnit builds a new instance for each test, so every test starts with an empty store and an
     * empty sent list.
     */
    private val store = AppDisplayStoreImpl()
    private val writer = AdminPopupDisplayWriterImpl(store)
    private val sent = mutableListOf<Message>()
    private val work = AdminPasswordTimeoutWork(store, writer, object : MessageSender {
        override fun send(message: Message) { sent += message }
    })

    private fun popup() = store.appDisplaySnapshotSf.value.adminPopupDisplayState

    @Test
    fun ticksCountDownATouchRefillsAndTheLastSecondHidesThePopup() {
        writer.showAdminPassword(AdminPasswordTarget.Admin, 2)
        work.onMessage(AppControlWorkEvent.Tick)
        // One tick takes the countdown from 2 to 1.
        assertEquals(1, (popup() as AdminPopupDisplayState.AdminPassword).remainingSec)

        work.onMessage(GuideModeCommand.UserInteraction)
        // A user interaction resets the countdown to the full timeout, and sends nothing.
        assertEquals(ADMIN_PASSWORD_TIMEOUT_SEC, (popup() as AdminPopupDisplayState.AdminPassword).remainingSec)
        assertEquals(emptyList<Message>(), sent)

        // The countdown is set to 1 so that the next tick reaches the timeout.
        writer.updateAdminPasswordRemainingSec(1)
        work.onMessage(AppControlWorkEvent.Tick)
        // At timeout the work does not change the popup itself; it sends HideAdminPassword.
        assertEquals(listOf<Message>(AppUiCommand.HideAdminPassword), sent)
    }

    @Test
    fun anotherPopupIsLeftAsItIs() {
        writer.showChargeConfirm()
        work.onMessage(AppControlWorkEvent.Tick)
        work.onMessage(GuideModeCommand.UserInteraction)
        // Ticks and touches leave a popup of another kind untouched, and send nothing.
        assertEquals(AdminPopupDisplayState.ChargeConfirm, popup())
        assertEquals(emptyList<Message>(), sent)
    }
}
