/*
 * Matches a free-text query against facility data and ranks each hit by where it occurs: name,
 * then keywords, then guide text. Whitespace is stripped from the query and the fields, fields go
 * through htmlToPlainText, and the comparison ignores case. List search returns the first facility
 * with the best-ranked kind of match, or -1.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.core.text.htmlToPlainText
import com.alrolor.charamelmini.data.mode.FacilityData

fun FacilityData.facilitySearchMatchOrNull(query: String): FacilitySearchMatch? {
    val normalized = query.filterNot { it.isWhitespace() }
    return when {
        name.searchable().contains(normalized, ignoreCase = true) -> FacilitySearchMatch.Name
        keywords.any { it.searchable().contains(normalized, ignoreCase = true) } -> FacilitySearchMatch.Keyword
        descText.searchable().contains(normalized, ignoreCase = true) -> FacilitySearchMatch.GuideText
        else -> null
    }
}

fun FacilityData.matchesFacilitySearch(query: String): Boolean =
    facilitySearchMatchOrNull(query) != null

fun List<FacilityData>.indexOfFacilitySearch(query: String): Int {
    val scores = map { it.facilitySearchMatchOrNull(query) }
    // The enum is walked in declaration order, so a later Name hit beats an earlier Keyword hit.
    // For example, scores [Keyword, Name] gives 1.
    return FacilitySearchMatch.entries
        .firstNotNullOfOrNull { match ->
            scores.indexOf(match).takeIf { it >= 0 }
        }
        ?: -1
}

private fun String.searchable(): String = this.htmlToPlainText().filterNot { it.isWhitespace() }
