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
    val isAccompanyGuide: Boolean = false,
    /** 詳細画面の発話 */
    val tts: Speech = Speech(),
    /** 検索キーワード */
    val keywords: List<String> = emptyList(),
    val subMedias: List<MediaData> = emptyList(),
    val isTtsOverlaid: Boolean = false,
)
