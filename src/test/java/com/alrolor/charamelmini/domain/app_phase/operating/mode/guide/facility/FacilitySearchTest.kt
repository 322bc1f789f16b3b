/*
 * Checks facilitySearchMatchOrNull, which grades how one facility matches a query, and
 * indexOfFacilitySearch, which picks the list index of the best match. Three facilities are built
 * with the test helper facility. Queries match after spaces, case and tags such as <b> and <br>
 * are dropped, as the cases below show.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** How a heard or typed query finds a facility: where it hits ranks it, spacing, case and markup don't count. */
class FacilitySearchTest {
    /**
     * Holds 화장실 in its name, bold markup in its description and an English keyword for the case
     * check.
     */
    private val toilet = facility("화장실", descText = "1층 <b>로비</b> 옆", keywords = listOf("Restroom"))
    private val cafe = facility("카페 라운지", descText = "2층<br>화장실 맞은편")
    private val shop = facility("기념품점", keywords = listOf("화장실 용품"))

    @Test
    fun aHitInTheNameBeatsOneInTheKeywordsWhichBeatsOneInTheGuideText() {
        // cafe holds the query only in its description, so the match is GuideText.
        assertEquals(FacilitySearchMatch.GuideText, cafe.facilitySearchMatchOrNull("화장실"))
        assertEquals(FacilitySearchMatch.Keyword, shop.facilitySearchMatchOrNull("화장실"))
        assertEquals(FacilitySearchMatch.Name, toilet.facilitySearchMatchOrNull("화장실"))
        // The list search takes the best kind of hit, wherever it stands in the list.
        assertEquals(2, listOf(cafe, shop, toilet).indexOfFacilitySearch("화장실"))
        // Without a name hit, the keyword hit at index 1 beats cafe's guide-text hit at index 0.
        assertEquals(1, listOf(cafe, shop).indexOfFacilitySearch("화장실"))
    }

    @Test
    fun spacingCaseAndMarkupAreIgnored() {
        assertEquals(FacilitySearchMatch.Name, cafe.facilitySearchMatchOrNull("카페라운지"))
        assertEquals(FacilitySearchMatch.Name, toilet.facilitySearchMatchOrNull("화 장 실"))
        assertEquals(FacilitySearchMatch.Keyword, toilet.facilitySearchMatchOrNull("restroom"))
        assertEquals(FacilitySearchMatch.GuideText, toilet.facilitySearchMatchOrNull("로비 옆"))
        // The <br> between 2층 and 화장실 is dropped with no space left, so the joined query still
        // hits.
        assertEquals(FacilitySearchMatch.GuideText, cafe.facilitySearchMatchOrNull("2층화장실"))
    }

    @Test
    fun aQueryMatchingNothingFindsNothing() {
        assertNull(toilet.facilitySearchMatchOrNull("수영장"))
        assertEquals(-1, listOf(toilet, cafe, shop).indexOfFacilitySearch("수영장"))
        // An empty list also gives -1.
        assertEquals(-1, emptyList<com.alrolor.charamelmini.data.mode.FacilityData>().indexOfFacilitySearch("화장실"))
    }
}
