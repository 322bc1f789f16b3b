/*
 * Collects every PoiData a mode holds and resolves a POI name to its display name. Also lists
 * facilities by category index, sorted by a Korean collator. poiDisplayName builds on allPoiData,
 * which descends into guide content through the private poiDataList.
 */
package com.alrolor.charamelmini.data.mode

import java.text.Collator
import java.util.Locale

/** 모드에 포함된 모든 [PoiData]. 해당 없는 모드는 빈 목록. */
fun ModeData.allPoiData(): List<PoiData> = when (this) {
    is ModeData.Guide -> standbyDataList.map { it.poiData } + contentDataList.flatMap { it.poiDataList() }
    is ModeData.Patrol -> poiDataList
    is ModeData.Promote -> poiDataList + standbyDataList.map { it.poiData }
    else -> emptyList()
}

/** [GuideContentData] 가 실제로 담고 있는 [PoiData] 목록. */
private fun GuideContentData.poiDataList(): List<PoiData> = when (this) {
    is GuideContentData.Docent -> docentGroupDataList.flatMap { group -> group.docentDataList.map { it.poiData } }
    is GuideContentData.Facility -> facilityCategoryDataList.flatMap { category -> category.facilityDataList.map { it.poiData } }
    else -> emptyList()
}

/** [poiName] 에 해당하는 사람이 읽기 좋은 표시명. 없거나 비어 있으면 [poiName]. */
fun ModeData?.poiDisplayName(poiName: String): String =
    this?.allPoiData()?.firstOrNull { it.name == poiName }?.displayName?.takeIf { it.isNotBlank() } ?: poiName

/**
 * One shared Korean-locale collator, so facility names follow Korean ordering rules instead of raw
 * character codes.
 */
private val facilityNameCollator: Collator = Collator.getInstance(Locale.KOREAN)

/**
 * `categoryIndex == 0` = '전체' — 모든 카테고리의 시설을 펼친 목록.
 * 그 외 `categoryIndex` = 해당 카테고리 (1-based) 의 시설 목록. 범위를 벗어나면 null.
 * 결과는 시설 이름 기준으로 정렬된다.
 */
fun List<FacilityCategoryData>.facilityDataListOf(categoryIndex: Int): List<FacilityData>? {
    val list = if (categoryIndex == 0) {
        this.flatMap { it.facilityDataList }
    } else {
        // Example: with two categories, index 1 gives the first and index 3 returns null. A
        // negative index also returns null here.
        this.getOrNull(categoryIndex - 1)?.facilityDataList ?: return null
    }
    // sortedWith returns a new list, so each category's own list keeps its order.
    return list.sortedWith { a, b -> facilityNameCollator.compare(a.name, b.name) }
}
