package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

/**
 * [DocentWaitingStep]는 도슨트 대기 단계의 다음 진행 방향을 표현한다.
 */
sealed interface DocentWaitingStep {
    /**
     * 다음 항목으로 이동한다.
     */
    data object GoNext : DocentWaitingStep

    /**
     * 대기 시간을 계속 센다.
     *
     * @property phase 갱신된 대기 상태.
     */
    data class Count(
        val phase: DocentPhaseState.Waiting,
    ) : DocentWaitingStep

    /**
     * 대기를 계속 유지한다.
     */
    data object Stay : DocentWaitingStep

    /**
     * standby 상태로 이동한다.
     */
    data object GoStandby : DocentWaitingStep
}
