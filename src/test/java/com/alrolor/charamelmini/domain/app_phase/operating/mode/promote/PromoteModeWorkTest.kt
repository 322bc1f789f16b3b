/*
 * Starts a promotion over two given positions with a two-second stay and a two-image slideshow,
 * recording its snapshots and states. Once it is moving, the test pauses it through the body view
 * model's intent. After the promotion closes and the guide is back, the records are checked for
 * the stay order, a countdown, the charge-then-close ending and more than one shown slide.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.*
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.*
import com.alrolor.charamelmini.domain.app_phase.operating.operatingSnapshotOrNull
import com.alrolor.charamelmini.send
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/**
 * The task list's promotion, run by the admin over two positions until a set time: it loops them
 * with stays while its slides play, pauses on touch, charges, closes and hands back to the guide.
 */
@RunWith(RobolectricTestRunner::class)
class PromoteModeWorkTest {
    @Test
    fun loopsPositionsPausesOnTouchAndCloses() {
        awaitScheduledGuide()
        val promote = taskListMode<ModeData.Promote>()
        val snapshots = record { (it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState as? ModeTypeState.Promote)?.promoteModeSnapshot }
        val states = record { (it.operatingSnapshotOrNull()?.modeSnapshot?.modeTypeState as? ModeTypeState.Promote)?.promoteModeSnapshot?.promoteModeState }
        val positions = listOf("초기위치", "순찰1").map { PoiData(it, null, null) }
        // Two images, so the snapshot's slide can change during the run.
        val slides = StandbyScreenData.FullMedia(StandbyMediaData.Image(listOf("promote1.png", "promote2.png"), 2, ""))

        // Stays of 2 s within an end 25 s away leave time for a 0, 1, 0 loop; the single standby
        // entry attaches the slides to position 0.
        send(
            ModeWorkCommand.SwitchMode(
                promote.copy(
                    poiDataList = positions,
                    standbyDataList = listOf(StandbyData(positions[0], Speech("홍보 중입니다."), 0, slides)),
                    staySec = 2,
                    manualEndAt = Instant.now().plusSeconds(25),
                ),
                ModeExecutionType.User,
            ),
        )

        awaitApp("promote moving to its first position", 60) { states.lastOrNull() as? PromoteModeState.Moving }
        // Sent only after Moving is seen, so the pause lands on a move and MovingPause is the
        // expected reply.
        AppProvider.bodyVm.onIntent(BodyUiIntent.PromotePlayingPause)
        awaitApp("promote paused by the touch", 30) { states.lastOrNull() as? PromoteModeState.MovingPause }
        // Requiring Closing as the last promote state keeps the guide shown before the promotion
        // from ending the wait.
        awaitApp("promote closed, back to the scheduled guide", 120) {
            (modeTypeState() as? ModeTypeState.Guide)?.takeIf { states.lastOrNull() is PromoteModeState.Closing }
        }

        val stays = states.filterIsInstance<PromoteModeState.Stay>()
        // Stays with a full 2 s mark arrivals, and the first three must be at positions 0, 1 and
        // then 0 again.
        assertEquals("states: $states", listOf(0, 1, 0), stays.filter { it.waitingSec == 2 }.map { it.poiIndex }.take(3))
        // Stay(0, 1) is position 0 with one second left, which shows the seconds are counted down.
        assertTrue("each stay counts its seconds down: $states", PromoteModeState.Stay(0, 1) in stays)
        // From the first Charging on, only Charging and then Closing may appear.
        assertEquals("states: $states", listOf("Charging", "Closing"), states.dropWhile { it !is PromoteModeState.Charging }.map { it.javaClass.simpleName }.distinct())
        // More than one distinct slide means the slideshow advanced.
        assertTrue("slides: $snapshots", snapshots.mapNotNull { it.slide }.distinct().size > 1)
    }
}
