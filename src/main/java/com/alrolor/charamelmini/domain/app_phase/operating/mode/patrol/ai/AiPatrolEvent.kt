package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.core.message.Event

/** AI 순찰 워크가 외부로 보내는 이벤트입니다(소속: ai). */
sealed interface AiPatrolEvent : Event {
    /** AI 순찰을 마쳤습니다. */
    data object Completed : AiPatrolEvent
    /** AI 순찰을 쓸 수 없습니다(엣지 서비스 사용 불가). */
    data object EdgeUnavailable : AiPatrolEvent
}
