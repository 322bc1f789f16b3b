/*
 * Drives the docent processor directly through a DocentFixture and checks which phase states it
 * writes. finishPlay decides what follows an item, arriveAt chooses between synthesis and a
 * playing arrival, and prev and next move within the loop option. docentWaitingStep turns one
 * Waiting state into its next step. Each call reads the fixture's current state, and the
 * assertions compare the fixture's written list, so several calls on one fixture are seen as one
 * ordered list.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentFixture.Companion.image
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Where a docent goes after an item, on prev / next, and how the wait between items counts. */
class DocentProcessorTest {
    /**
     * Default group for finished: item 0 carries text, item 1 has none, and item 2 continues
     * automatically, with index 2 the last item.
     */
    private val items = listOf(image(0, "zero"), image(1), image(2, autoContinue = true))

    /**
     * Builds a fresh fixture per call, so writes never carry over between cases. An empty vararg
     * falls back to items, and the result holds only what finishPlay wrote for that index.
     */
    private fun finished(index: Int, loop: DocentLoopOption, vararg list: com.alrolor.charamelmini.data.mode.DocentData): List<DocentPhaseState> {
        val f = DocentFixture(list.toList().ifEmpty { items }, loop = loop)
        f.processor.finishPlay(f.state(), index)
        return f.written
    }

    @Test
    fun afterAnItemASingleGuideCompletesAndAGroupGuideWaitsGoesOnOrCompletes() {
        // With Single(0) the one item is the whole guide, so finishing it completes at once.
        assertEquals(listOf(DocentPhaseState.Completed(0)), finished(0, DocentLoopOption.Single(0)))
        // No auto-continue: the next button shows and the docent gives way to standby after the
        // page wait (20 s unless the content says otherwise).
        assertEquals(listOf(DocentPhaseState.Waiting(1, null, 20)), finished(1, DocentLoopOption.All))
        // Item 2 is the last of the group, so finishing it completes even though it is marked
        // auto-continue.
        assertEquals(listOf(DocentPhaseState.Completed(2)), finished(2, DocentLoopOption.All))
        // Auto-continue at once: the next item follows, here synthesizing its speech first.
        assertEquals(
            listOf(DocentPhaseState.TtsSynthesizing(1)),
            finished(0, DocentLoopOption.All, image(0, autoContinue = true), image(1, "one"))
        )
        // Auto-continue after a time: the wait counts down to the next item.
        assertEquals(
            listOf(DocentPhaseState.Waiting(0, 5, null)),
            finished(0, DocentLoopOption.All, image(0, autoContinue = true, userTimeoutSec = 5), image(1))
        )
    }

    @Test
    fun anItemWithSpeechIsSynthesizedFirstAndOneWithoutArrivesPlaying() {
        // Three arrivals are made on one fixture; index 9 lies outside the three items and writes
        // nothing, so only two states are expected.
        val f = DocentFixture(items)
        f.processor.arriveAt(f.state(), 0)
        f.processor.arriveAt(f.state(), 1)
        f.processor.arriveAt(f.state(), 9)
        assertEquals(
            listOf(
                DocentPhaseState.TtsSynthesizing(0),
                DocentPhaseState.ImageArrived(1, DocentPlayState.PLAYING, DocentTts.None, null),
            ),
            f.written,
        )
    }

    @Test
    fun prevAndNextStayInsideTheGroupAndTheLoop() {
        val all = DocentFixture(items)
        all.processor.prev(all.state(), 0)
        // prev at index 0 has nowhere to go and must write nothing at all.
        assertTrue("prev before the first item: ${all.written}", all.written.isEmpty())
        all.processor.next(all.state(), 2)
        // next past the last index returns to the list instead of wrapping to item 0.
        assertEquals("next after the last item ends", listOf(DocentPhaseState.List(null, 0)), all.written)

        val single = DocentFixture(items, loop = DocentLoopOption.Single(1))
        // With Single(1) both directions are blocked, so the list stays empty after both calls.
        single.processor.next(single.state(), 1)
        single.processor.prev(single.state(), 1)
        assertTrue("a single item has no neighbours: ${single.written}", single.written.isEmpty())
    }

    @Test
    fun theWaitCountsDownToTheNextItemOrToStandby() {
        // Waiting's second field counts toward the next item and the third toward standby; a
        // countdown at 1 ends the wait and goes on.
        assertEquals(DocentWaitingStep.GoNext, docentWaitingStep(DocentPhaseState.Waiting(0, 1, null)))
        // Above 1 the step counts down by one: 5 becomes 4, with the index unchanged.
        assertEquals(
            DocentWaitingStep.Count(DocentPhaseState.Waiting(0, 4, null)),
            docentWaitingStep(DocentPhaseState.Waiting(0, 5, null)),
        )
        // With no next countdown, the standby countdown at 1 gives way to standby.
        assertEquals(DocentWaitingStep.GoStandby, docentWaitingStep(DocentPhaseState.Waiting(0, null, 1)))
        // With neither countdown set, the wait stays as it is.
        assertEquals(DocentWaitingStep.Stay, docentWaitingStep(DocentPhaseState.Waiting(0, null, null)))
    }
}
