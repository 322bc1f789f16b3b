package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

/**
 * AI 순찰의 상태 변화를 [com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState.Ai] 로 방출합니다.
 */
interface AiPatrolStateWriter {
    /** [AiPatrolState.Preparing] 으로 방출합니다. */
    fun updatePreparingState()
    /** [index] 웨이포인트로 이동하는 [AiPatrolState.Moving] 으로 방출합니다. */
    fun updateMovingState(index: Int)
    /** [index] 웨이포인트에서 [settleSec] 초 안착을 기다리는 [AiPatrolState.TakePhoto] 로 방출합니다. */
    fun updateTakePhotoState(index: Int, settleSec: Int)
    /** [index] 웨이포인트에서 진행이 멈춰 [AiPatrolState.Stuck] 으로 방출합니다. */
    fun updateStuckState(index: Int)
    /** 바퀴 하한 미달분([remainingSec])을 채우는 [AiPatrolState.LapWait] 로 방출합니다. */
    fun updateLapWaitState(remainingSec: Int)
}
