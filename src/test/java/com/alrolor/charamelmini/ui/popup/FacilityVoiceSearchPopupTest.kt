/*
 * Checks how the voice search popup is derived from a guide snapshot. popup builds a Facility-mode
 * guide state on a chosen tab in the List phase, swaps in an STT state, and passes it with the
 * display values to toPopupUiState. heard wraps text as a Korean recognition result. Each test
 * then reads three things from the resulting FacilityVoiceSearch state: the found facility, its
 * index in the tab's list, and the failure flag.
 */
package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.app.data.display.AppDisplaySnapshot
import com.alrolor.charamelmini.app.data.display.AppDisplayStoreImpl
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.GuideModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility.FacilityState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.guideSnapshot
import com.alrolor.charamelmini.domain.service.stt.SttServiceSnapshot
import com.alrolor.charamelmini.domain.service.stt.SttServiceState
import com.alrolor.charamelmini.port.stt.SttLanguage
import com.alrolor.charamelmini.port.stt.SttOption
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** The voice search popup: what was heard is searched over every category, and picked as its tab lists it. */
class FacilityVoiceSearchPopupTest {
    private val toilet = facility("화장실")
    private val nursing = facility("수유실")
    private val cafe = facility("카페")
    /**
     * The first list holds two facilities and the second holds one, so the tests use tabs 0 to 2.
     * Tab 0 shows all of them, tab 1 the first list and tab 2 the second, as the assertions below
     * bear out.
     */
    private val guide = guideData(listOf(toilet, nursing), listOf(cafe))
    /**
     * Taken from a newly built display store's current value, so these tests depend only on that
     * store's starting state.
     */
    private val display: AppDisplaySnapshot = AppDisplayStoreImpl().appDisplaySnapshotSf.value

    private fun popup(tab: Int, stt: SttServiceState, voiceSearch: Boolean = true) = toPopupUiState(
        guideSnapshot(guide, GuideModeState.Facility(FacilityState("시설 안내", tab, FacilityPhaseState.List, voiceSearch)))
            .copy(sttServiceSnapshot = SttServiceSnapshot(stt)),
        display,
    )

    private fun heard(text: String) = SttServiceState.Recognized(text, SttOption(SttLanguage.Kor))

    @Test
    fun aHeardFacilityIsFoundAndIndexedAsItsTabListsIt() {
        // Tab 0 lists every category sorted by name: 수유실, 카페, 화장실.
        val all = popup(0, heard("화장 실")) as PopupUiState.FacilityVoiceSearch
        assertEquals(toilet, all.facilityData)
        assertEquals(2, all.facilityIndex)
        assertFalse(all.searchFailed)
        // In its own category's tab it stands second.
        assertEquals(1, (popup(1, heard("화장실")) as PopupUiState.FacilityVoiceSearch).facilityIndex)
        // Found in another category than the tab's: shown, but not offered for guiding.
        val other = popup(2, heard("화장실")) as PopupUiState.FacilityVoiceSearch
        assertEquals(toilet, other.facilityData)
        // Non-null data with a null index marks a facility that is found and shown but cannot be
        // guided to from the current tab.
        assertNull(other.facilityIndex)
    }

    @Test
    fun onlyANonBlankTextMatchingNothingIsAFailedSearch() {
        val none = popup(0, heard("수영장")) as PopupUiState.FacilityVoiceSearch
        assertTrue(none.searchFailed)
        assertNull(none.facilityData)
        assertNull(none.facilityIndex)
        // Whitespace-only text is not a failed search; the flag is set only for non-blank text
        // that matches nothing.
        assertFalse((popup(0, heard(" ")) as PopupUiState.FacilityVoiceSearch).searchFailed)
        // With the voice search flag off, the same recognized text gives no popup at all.
        assertEquals(PopupUiState.None, popup(0, heard("화장실"), voiceSearch = false))
    }
}
