package com.alrolor.charamelmini.data.mode

/**
 * 안내모드 대기 화면 데이터
 *
 * @property poiData POI 데이터
 * @property screenData 스크린 데이터
 * @constructor 생성자
 */
data class GuideStandbyData(
    val poiData: PoiData,
    val screenData: StandbyScreenData
)
