/*
 * Drives GuideUserSessionWork directly with Tick and UserInteraction messages. A fake writer and a
 * fake sender keep the page, the session and the sent messages in fields. Every write goes through
 * at(), which rebuilds the snapshot from data, page and session. That way the work reads back its
 * own writes on the next message. Pages wait 3 for "main" and 2 for "facility-detail". The
 * expected counts follow these waits, not the config's 7.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby.StandbyWorkState
import kotlinx.coroutines.flow.MutableStateFlow
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * The guide's idle timeout: each page of a session counts its page wait down by one a tick, a
 * touch fills it up again, another page starts it anew, and running out goes back to standby.
 */
class GuideUserSessionTimeoutTest {
    /**
     * A var, so a test can change the page waits; the change only reaches the snapshot on the next
     * call to at().
     */
    private var data = guideData(listOf(facility("화장실"), facility("카페")), pageWaitSec = mapOf("main" to 3, "facility-detail" to 2))
    private val snapshot = MutableStateFlow<AppSnapshot>(guideSnapshot(data, GuideModeState.Home))
    private var page: GuideModeState = GuideModeState.Home
    private var session: GuideUserSessionState = GuideUserSessionState.Inactive
    private val sent = mutableListOf<Message>()
    /**
     * A guide-state write moves the page. A session write keeps the current page and publishes the
     * snapshot again with the new session. Opening ticks are ignored.
     */
    private val work = GuideUserSessionWork(storeOf(snapshot), object : GuideModeStateWriter {
        override fun updateGuideState(guideModeState: GuideModeState) = at(guideModeState)
        override fun updateGuideUserSessionState(guideUserSessionState: GuideUserSessionState) {
            session = guideUserSessionState
            at(page)
        }
        override fun updateOpeningTick(waitingSec: Int) = Unit
    }, GuideModeConfig(guideUserSessionTimeoutSec = 7), object : MessageSender {
        override fun send(message: Message) { sent += message }
    })

    /**
     * Rebuilds the snapshot from the current data, page and session, so all three fields always
     * agree with what the work reads.
     */
    private fun at(state: GuideModeState) {
        page = state
        snapshot.value = guideSnapshot(data, page, session)
    }

    private fun tick() = work.onMessage(AppControlWorkEvent.Tick)
    /**
     * The home page's key has no index, unlike a facility detail page.
     */
    private val home = GuideUserSessionKey(GuideModeState.Home::class, null)

    @Test
    fun anIdlePageCountsDownItsWaitAndThenStartsStandby() {
        // The first tick opens the session at the full wait of 3 rather than counting it down.
        // Ticks then go 3, 2, 1, and the fourth tick ends it.
        tick()
        assertEquals(GuideUserSessionState.Active(home, 3), session)
        tick(); tick()
        assertEquals(GuideUserSessionState.Active(home, 1), session)
        assertEquals(emptyList<Message>(), sent)
        tick()
        assertEquals(GuideUserSessionState.Inactive, session)
        // The only message sent is the standby start, and it comes only when the count runs out.
        assertEquals(listOf<Message>(StandbyWorkCommand.Start), sent)
    }

    @Test
    fun aTouchFillsTheWaitUpAgain() {
        tick(); tick(); tick()
        // After three ticks the count stands at 1; the touch sets it back to 3, so the next two
        // ticks only reach 1 and send nothing.
        work.onMessage(GuideModeCommand.UserInteraction)
        assertEquals(GuideUserSessionState.Active(home, 3), session)
        tick(); tick()
        assertEquals(GuideUserSessionState.Active(home, 1), session)
        assertEquals(emptyList<Message>(), sent)
    }

    @Test
    fun anotherPageStartsItsOwnWait() {
        // Builds a facility detail page for the given item index; the session key uses the Detail
        // class and that index.
        val detail = { index: Int -> GuideModeState.Facility(FacilityState("시설 안내", 1, FacilityPhaseState.Detail(index), false)) }
        at(detail(0))
        // The detail wait is 2, so the first tick opens the session at 2 and the second leaves 1.
        tick(); tick()
        assertEquals(GuideUserSessionState.Active(GuideUserSessionKey(FacilityPhaseState.Detail::class, 0), 1), session)
        // Item 1 has a different key, so the next tick opens a new session at 2 instead of running
        // the old one out from 1.
        at(detail(1))
        tick()
        assertEquals(GuideUserSessionState.Active(GuideUserSessionKey(FacilityPhaseState.Detail::class, 1), 2), session)
        assertEquals(emptyList<Message>(), sent)
    }

    @Test
    fun standbyAndAZeroWaitHaveNoSession() {
        // Home opens a session, then the move to standby sets it back to inactive on the next
        // tick.
        tick()
        at(GuideModeState.Standby(StandbyWorkState.Moving(0)))
        tick()
        assertEquals(GuideUserSessionState.Inactive, session)
        // A wait of 0 for "main" means home opens no session at all, and the ticks send nothing.
        data = data.copy(pageWaitSec = mapOf("main" to 0))
        at(GuideModeState.Home)
        tick(); tick()
        assertEquals(GuideUserSessionState.Inactive, session)
        assertEquals(emptyList<Message>(), sent)
    }
}
