package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import com.alrolor.charamelmini.MainActivity
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.domain.work.speak.SpeakWorkSnapshot
import com.alrolor.charamelmini.operating
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** The guide's opening line, spoken by the speak work as the guide starts, is played by one player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class GuideOpeningSpeechTest {
    @Test
    fun theOpeningLineIsPlayedOnce() {
        // Robolectric's MediaPlayer plays no sound; each player set up on a file is counted here.
        val players = mutableListOf<DataSource>()
        ShadowMediaPlayer.setMediaInfoProvider { source -> players += source; ShadowMediaPlayer.MediaInfo(1500, 0) }
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val opening = awaitApp("the opening line plays", 60) {
            (operating()?.speakWorkSnapshot as? SpeakWorkSnapshot.Playing)?.takeIf { guideState() is GuideModeState.Opening }
        }
        awaitApp("standby", 20) { guideState() as? GuideModeState.Standby }
        assertEquals(1, players.count { it == DataSource.toDataSource(opening.path) })
    }
}
