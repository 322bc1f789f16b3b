/*
 * Starts the activity with a list of media data sources. It waits until the speak work is playing
 * while the guide is still in its opening, and then until standby. Finally it counts how many of
 * the collected data sources match the opening's audio path.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.operating
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.util.DataSource

/** The guide's opening line, spoken by the speak work as the guide starts, is played by one player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class GuideOpeningSpeechTest {
    @Test
    fun theOpeningLineIsPlayedOnce() {
        // Handed to startActivity; the final count reads the data sources from it.
        val players = mutableListOf<DataSource>()
        startActivity(players)
        val opening = awaitApp("the opening line plays", 60) {
            (operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing)?.takeIf { guideState() is GuideModeState.Opening }
        }
        // Waiting for standby makes sure the opening has ended before counting, so a second play
        // during the opening would be counted too.
        awaitApp("standby", 20) { guideState() as? GuideModeState.Standby }
        // The path is turned into a DataSource so it compares equal to the collected entries.
        assertEquals(1, players.count { it == DataSource.toDataSource(opening.path) })
    }
}
