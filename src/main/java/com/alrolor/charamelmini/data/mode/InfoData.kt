package com.alrolor.charamelmini.data.mode

/**
 * 안내 정보 데이터
 *
 * @property name 이름
 * @property icon 아이콘
 * @property tts 안내 발화
 * @property screenData 스크린 데이터
 * @constructor 생성자
 */
data class InfoData(
    val name: String,
    val icon: ContentIcon? = null,
    val tts: Speech,
    val screenData: StandbyScreenData
)
