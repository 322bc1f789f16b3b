/*
 * Runs the full app with Robolectric's AudioRecord fed silence and drives voice search from the
 * facility list. What is recognized is controlled by writing the expected text to a file before
 * each search. The first search starts from the body screen and the second from the popup already
 * open. The found entry's facilityIndex is then sent back to select it and reach its detail page.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.data.mode.facilityDataListOf
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.ui.body.BodyUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiIntent
import com.alrolor.charamelmini.ui.popup.PopupUiState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAudioRecord
import java.io.File

/**
 * Voice search in the facility list through the speech stand-in of stubs/speech, which answers
 * what is written to its --text-file (charamel.speech.text-file, default /tmp/charamel-hosts/stt-text.txt, as stubs/start-hosts.sh starts it).
 */
@RunWith(RobolectricTestRunner::class)
class FacilityVoiceSearchTest {
    /**
     * The system property overrides the path; it must be the file the speech service reads.
     */
    private val heard = File(System.getProperty("charamel.speech.text-file") ?: "/tmp/charamel-hosts/stt-text.txt")

    @Test
    fun aSpokenFacilityNameIsFoundAndSelectedAndAnUnknownOneIsNot() {
        // Silence at the microphone's real rate (16 kHz, 16 bit), not as fast as it is read.
        ShadowAudioRecord.setSource(object : ShadowAudioRecord.AudioRecordSource {
            override fun readInByteArray(audioData: ByteArray, offsetInBytes: Int, sizeInBytes: Int, isBlocking: Boolean): Int {
                // At 16 kHz and 16 bit there are 32 bytes per millisecond, so sleeping size/32 ms
                // paces reads to real time: a 3200-byte read waits 100 ms.
                Thread.sleep(sizeInBytes / 32L)
                return sizeInBytes
            }
        })
        val body = AppProvider.bodyVm
        val facility = openFacilityGuide()

        // Written before the search starts, so this text is what gets recognized.
        heard.writeText("수영장")
        body.onIntent(BodyUiIntent.FacilityVoiceSearch)
        val none = awaitApp("no facility for 수영장", 30) { voiceSearch()?.takeIf { it.searchFailed } }
        assertNull(none.facilityData)

        // The first facility of the first category is the one that must be found.
        val target = facility.facilityCategoryDataList[0].facilityDataList[0]
        heard.writeText(target.name)
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityVoiceSearch)
        val found = awaitApp("${target.name} found", 30) { voiceSearch()?.takeIf { it.facilityData != null } }
        assertEquals(target, found.facilityData)

        // facilityIndex is set once facilityData is found; selecting it should open that same
        // facility's detail.
        AppProvider.popupVm.onIntent(PopupUiIntent.FacilityVoiceSearchSelect(found.facilityIndex!!))
        val state = awaitApp("facility detail", 10) { appSnapshot().facilityStateOrNull()?.takeIf { it.phaseState is FacilityPhaseState.Detail } }
        val index = (state.phaseState as FacilityPhaseState.Detail).index
        // The detail's index is relative to its category's list, found through facilityDataListOf
        // with the state's categoryIndex.
        assertEquals(target, facility.facilityCategoryDataList.facilityDataListOf(state.categoryIndex)!![index])
    }

    private fun voiceSearch() = popup() as? PopupUiState.FacilityVoiceSearch
}
