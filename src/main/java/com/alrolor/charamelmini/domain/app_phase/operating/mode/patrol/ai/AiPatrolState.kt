package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

/**
 * AI 순찰 워크의 단계입니다(소속: ai). 항상 이 중 하나다.
 * [index] 는 진행 중인 웨이포인트 순번입니다.
 */
sealed interface AiPatrolState {
    /** AI 순찰을 준비하는 단계입니다. */
    data object Preparing : AiPatrolState
    /** [index] 웨이포인트로 이동 중입니다. */
    data class Moving(val index: Int) : AiPatrolState
    /**
     * [index] 웨이포인트에서 사진을 찍는 단계입니다. [settleSec] 은 안착을 기다리는 초입니다.
     */
    data class TakePhoto(val index: Int, val settleSec: Int) : AiPatrolState
    /**
     * [index] 웨이포인트에서 멈춘 상태입니다.
     */
    data class Stuck(val index: Int) : AiPatrolState
    /**
     * 한 바퀴가 [AI_PATROL_MIN_LAP_SEC] 보다 빨리 끝나 그 하한을 채우는 대기입니다. 실행 중 틱마다 [remainingSec]
     * 를 1 줄이고, 다 채우면 순찰을 완료한다.
     */
    data class LapWait(val remainingSec: Int) : AiPatrolState
}
