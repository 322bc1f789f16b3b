/*
 * Runs DocentStateWriterImpl against a fixture store, with a real AudioVolumeService over an
 * in-memory device volume. The guide-mode writer feeds each docent state back into the fixture.
 * Each write copies the fixture's current state with a new phase, so the writer sees it against
 * what it last stored. That comparison drives both the lifecycle enter and exit calls and whether
 * the device volume goes back to 50.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideUserSessionState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent.DocentFixture.Companion.image
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeService
import com.alrolor.charamelmini.domain.service.audio_volume.AudioVolumeServiceStateWriter
import com.alrolor.charamelmini.port.audio_volume.AudioVolumePort
import org.junit.Assert.assertEquals
import org.junit.Test

/** A volume set during a tour is given back when the tour leaves its items; enter/exit run on real changes. */
class DocentStateWriterImplTest {
    /**
     * The fixture starts in TtsSynthesizing(0), so the first write in each test leaves that phase.
     */
    private val fixture = DocentFixture(listOf(image(0), image(1)), phase = DocentPhaseState.TtsSynthesizing(0))
    /**
     * The device volume the port reads and writes; 50 is the level the tour must give back.
     */
    private var deviceVolume = 50
    private val volume = AudioVolumeService(
        audioVolumePort = object : AudioVolumePort {
            override fun getVolume() = deviceVolume
            override fun setVolume(volume: Int) { deviceVolume = volume }
            override fun setVolumeChangedListener(listener: () -> Unit) = Unit
        },
        stateWriter = object : AudioVolumeServiceStateWriter { override fun updateAudioVolume(audioVolume: Int) = Unit },
        messageSender = fixture.sender,
    )
    private val calls = mutableListOf<String>()
    private val writer = DocentStateWriterImpl(
        appStore = fixture.store,
        guideModeStateWriter = object : GuideModeStateWriter {
            // Docent states written here land back in the fixture, so fixture.state() reflects the
            // last phase written. A non-docent guide state would fail the cast.
            override fun updateGuideState(guideModeState: GuideModeState) = fixture.put((guideModeState as GuideModeState.Docent).docentState)
            override fun updateGuideUserSessionState(guideUserSessionState: GuideUserSessionState) = Unit
            override fun updateOpeningTick(waitingSec: Int) = Unit
        },
        audioVolumeService = volume,
    ).apply {
        // Calls are recorded by phase class name only, so a change of item within one phase class
        // shows as exit Moving, then enter Moving.
        init(object : DocentModeStateLifecycle {
            override fun enter(state: DocentPhaseState) { calls += "enter ${state::class.simpleName}" }
            override fun exit(state: DocentPhaseState) { calls += "exit ${state::class.simpleName}" }
        })
    }

    private fun write(phase: DocentPhaseState) = writer.updateDocentState(fixture.state().copy(phaseState = phase))

    @Test
    fun theVolumeSetDuringTheTourComesBackWhenItEnds() {
        write(DocentPhaseState.ImageArrived(0, DocentPlayState.PLAYING, DocentTts.None, null))
        // Two increases take the volume from 50 to 70, so each step is 10.
        volume.increase()
        volume.increase()
        // Waiting and the next arrival are still among the tour's items, so 70 stays.
        write(DocentPhaseState.Waiting(0, null, 20))
        write(DocentPhaseState.ImageArrived(1, DocentPlayState.PLAYING, DocentTts.None, null))
        assertEquals("kept between items", 70, deviceVolume)
        // Completed leaves the items, and the volume returns to 50.
        write(DocentPhaseState.Completed(1))
        assertEquals("given back at the end", 50, deviceVolume)
        // A decrease after the end takes 50 to 40.
        volume.decrease()
        // The same phase written again is no change, so 40 stays.
        write(DocentPhaseState.Completed(1))
        assertEquals("no change of phase, nothing given back", 40, deviceVolume)
        // Completed to List is a real change, and the volume goes back to 50 once more.
        write(DocentPhaseState.List(null, 0))
        assertEquals(50, deviceVolume)
    }

    @Test
    fun enterAndExitRunOnlyWhenThePhaseOrItsItemChanges() {
        // Moving differs in class from TtsSynthesizing, so exit and enter both run.
        write(DocentPhaseState.Moving(0, DocentTts.None))
        // Only the tts differs, with the same phase and item, so nothing is recorded.
        write(DocentPhaseState.Moving(0, DocentTts.Failed))
        // Item 1 replaces item 0 within Moving, which counts as a change.
        write(DocentPhaseState.Moving(1, DocentTts.None))
        assertEquals(
            listOf("exit TtsSynthesizing", "enter Moving", "exit Moving", "enter Moving"),
            calls,
        )
    }
}
