/*
 * Says where a search hit occurred; declaration order is the priority that list search uses.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

enum class FacilitySearchMatch {
    Name,
    Keyword,
    GuideText,
}
