/*
 * Bundles a found facility with its category, facility and result indices.
 */
package com.alrolor.charamelmini.ui.popup

import com.alrolor.charamelmini.data.mode.FacilityData

internal data class FacilitySearchResult(
    val facilityData: FacilityData,
    val categoryIndex: Int,
    val facilityIndex: Int,
    val index: Int
)
