package com.alrolor.charamelmini.domain.app_phase.content_loading

import com.alrolor.charamelmini.core.message.Event

/**
 * Content loading work から返る結果イベント
 */
sealed interface ContentLoadingWorkEvent : Event {
    /** コンテンツローディング完了 */
    data class Result(val result: ContentLoadingWorkResult) : ContentLoadingWorkEvent
}
