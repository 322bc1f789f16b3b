package com.alrolor.charamelmini.data.mode

/**
 * 施設データ（カテゴリーに属する形）
 */
data class FacilityData(
    val name: String,
    val icon: ContentIcon? = null,
    val ttsName: String,
    val poiData: PoiData,
    val imageList: List<MediaData>,
    val descText: String,
    val isAccompanyGuide: Boolean
)
