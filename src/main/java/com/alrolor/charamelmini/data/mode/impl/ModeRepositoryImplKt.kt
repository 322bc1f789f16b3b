/*
 * Removes guide content disabled for one language. First, top-level contents whose
 * disabledLanguages contain the language code are dropped. Then the group lists inside the
 * remaining Info and Docent contents are filtered the same way. Other content kinds and non-Guide
 * modes pass through unchanged. The repository applies this to every mode of each language at load
 * time.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.mode.GuideContentData
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.port.language_port.AppLanguage

/**
 * Guide 모드에서 주어진 언어가 disabledLanguages 에 포함된 콘텐츠와 하위 그룹을 제거한다.
 *
 * @param language AppLanguage — 필터링 기준 언어.
 * @return Guide 모드면 필터링된 새 ModeData, 그 외에는 자기 자신.
 */
internal fun ModeData.withoutDisabledButtons(language: AppLanguage): ModeData {
    // Matching is by exact code, so a list containing "en" disables content for the language whose
    // code is "en".
    fun List<String>.disables(): Boolean = language.code in this

    return when (this) {
        is ModeData.Guide -> {
            // Contents are removed before groups are filtered, so the groups of a dropped content
            // are never examined.
            val filtered = contentDataList
                .filterNot { it.disabledLanguages.disables() }
                .map { content ->
                    when (content) {
                        is GuideContentData.Info -> content.copy(
                            infoGroupDataList = content.infoGroupDataList.filterNot { it.disabledLanguages.disables() },
                        )

                        is GuideContentData.Docent -> content.copy(
                            docentGroupDataList = content.docentGroupDataList.filterNot { it.disabledLanguages.disables() },
                        )

                        else -> content
                    }
                }
            // The filtered list goes into a new Guide made with copy, while the receiver keeps its
            // full list.
            copy(contentDataList = filtered)
        }
        else -> this
    }
}
