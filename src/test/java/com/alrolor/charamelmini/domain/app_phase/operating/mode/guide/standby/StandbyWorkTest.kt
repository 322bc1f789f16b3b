/*
 * Watches the app's snapshots while the shipped guide's standby runs. It records each index that
 * reaches ImageWaiting, checks that its current image exists in the contents folder, and collects
 * every POI that navigation heads to. After one full cycle it swaps the first standby screen for
 * text through a user mode switch. It then waits for standby to land on index 1 under that new
 * mode data.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeExecutionType
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.app_phase.operating.mode.getMedia
import com.alrolor.charamelmini.domain.work.navigation.NavigationWorkState
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.send
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/**
 * The shipped guide content's standby: each position is reached through the robot stand-in, its
 * image is shown from the contents folder, then the next position follows, wrapping to the first.
 * A position whose screen is text alone is passed on from as well.
 */
@RunWith(RobolectricTestRunner::class)
class StandbyWorkTest {
    @Test
    fun standbyShowsEachPositionsImageAndCyclesThroughThePositions() {
        // A list keeps the visiting order, so the wrap back to index 0 is recorded as a third
        // entry.
        val shown = mutableListOf<Int>()
        // A set, because the same navigation target is seen on many polls of one move.
        val navigatedTo = mutableSetOf<String>()
        awaitApp("standby back at its first position", 120) {
            (operating()?.navigationWorkState as? NavigationWorkState.Navigating)?.let { navigatedTo += it.commonData.poi }
            val state = appSnapshot().standbyWorkStateOrNull() as? StandbyWorkState.ImageWaiting
            // Polls can see the same state many times; comparing with the last recorded index
            // stores each visit once, while a later return to an index still counts.
            if (state != null && shown.lastOrNull() != state.index) {
                val guide = operating()!!.modeSnapshot!!.modeData as ModeData.Guide
                // The position's media must be an Image, otherwise the cast fails the test;
                // slide.imageIndex picks the file of the slide now showing.
                val path = (getMedia(guide.standbyDataList[state.index].screenData) as StandbyMediaData.Image)
                    .pathList[state.slide.imageIndex]
                assertTrue("$path in ${AppProvider.contentsDir}", File(AppProvider.contentsDir, path).isFile)
                shown += state.index
            }
            // A non-null result ends the wait once three visits are recorded; with two positions
            // that is 0, 1 and back to 0.
            shown.takeIf { it.size == 3 }
        }
        assertEquals(listOf(0, 1, 0), shown)
        val guide = operating()!!.modeSnapshot!!.modeData as ModeData.Guide
        // Every standby position's name was a navigation target, and no other name was.
        assertEquals(guide.standbyDataList.map { it.poiData.name }.toSet(), navigatedTo)

        // Only index 0 gets a text screen; the other entries are kept, so index 1 still has its
        // image.
        val textFirst = guide.copy(standbyDataList = guide.standbyDataList.mapIndexed { index, standbyData ->
            if (index == 0) standbyData.copy(screenData = StandbyScreenData.Text("안녕하세요")) else standbyData
        })
        send(ModeWorkCommand.SwitchMode(textFirst, ModeExecutionType.User))
        // Requiring modeData == textFirst rules out an ImageWaiting left from the old data;
        // reaching index 1 shows the text-only position was passed on from.
        awaitApp("the position after the text one", 90) {
            (appSnapshot().standbyWorkStateOrNull() as? StandbyWorkState.ImageWaiting)
                ?.takeIf { it.index == 1 && operating()?.modeSnapshot?.modeData == textFirst }
        }
    }
}
