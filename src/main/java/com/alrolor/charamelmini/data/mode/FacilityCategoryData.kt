package com.alrolor.charamelmini.data.mode

/**
 * 施設カテゴリーデータ
 */
data class FacilityCategoryData(
    val name: String,
    val facilityDataList: List<FacilityData>,
)
