/*
 * Maps six fixed button labels to Korean or English text, picked per AppLanguage.
 */
package com.alrolor.charamelmini.data.mode

import com.alrolor.charamelmini.port.language_port.AppLanguage

/**
 * 디폴트 안내 버튼 6종의 KR/EN 고정 문자열. AppLanguage 값만 들어가고, 언어별 테이블은 여기에서 관리.
 */
enum class DefaultButtonText(private val korean: String, private val english: String) {
    INFO("정보 안내", "Information"),
    EVENT("행사 안내", "Events"),
    FAQ("자주 묻는 질문", "FAQ"),
    DOCENT("작품 해설", "Art Guide"),
    FACILITY("시설 안내", "Facilities"),
    PHOTO("사진 찍기", "Photo");

    /**
     * The when has no else branch, so adding an AppLanguage value stops compilation until a column
     * is added.
     */
    fun of(language: AppLanguage): String = when (language) {
        AppLanguage.Korean -> korean
        AppLanguage.English -> english
    }
}
