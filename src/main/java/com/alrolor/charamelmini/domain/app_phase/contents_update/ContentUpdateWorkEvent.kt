package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.core.message.Event

/**
 * コンテンツ更新作業に対するイベント。
 */
sealed interface ContentUpdateWorkEvent : Event {

    /**
     * コンテンツ更新作業が完了した。
     */
    data object Finished : ContentUpdateWorkEvent

    /**
     * コンテンツ更新作業がエラー表示に戻った。[errorMsg] はそのメッセージ。
     */
    data class ReturnedToError(val errorMsg: String) : ContentUpdateWorkEvent
}
