package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.core.message.Command

/**
 * AI 순찰 워크에 보내는 명령입니다(소속: ai). 순찰 시작 트리거와 바퀴 끝 전이입니다.
 */
sealed interface AiPatrolCommand : Command {
    /** 주어진 작업 ID로 AI 순찰을 시작합니다. */
    data class Start(val workId: String) : AiPatrolCommand
    /** 한 바퀴가 끝났습니다. 바퀴 하한을 채웠으면 바로 완료하고, 아니면 남은 초만큼 기다린 뒤 완료합니다. */
    data object FinishLap : AiPatrolCommand
    /** 멈춘 뒤 재시도를 요청합니다. */
    data object StuckRetry : AiPatrolCommand
}
