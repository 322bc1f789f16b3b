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

/**
 * Waiting after playedIndex. With autoContinue the next item follows after userTimeoutSec;
 * otherwise the next button waits nextButtonVisibleSec before the docent gives way to standby. A
 * time of zero or less runs no countdown.
 */
fun docentWaitingOf(
    index: Int,
    autoContinue: Boolean,
    userTimeoutSec: Int,
    nextButtonVisibleSec: Int,
): DocentPhaseState.Waiting = DocentPhaseState.Waiting(
    playedIndex = index,
    nextRemainingSec = userTimeoutSec.takeIf { autoContinue && it > 0 },
    standbyRemainingSec = nextButtonVisibleSec.takeIf { !autoContinue && it > 0 },
)

/**
 * One tick of a Waiting phase: a countdown at 1 or less ends in GoNext or GoStandby, a higher one
 * counts down by one, and a phase without a countdown stays.
 */
fun docentWaitingStep(phase: DocentPhaseState.Waiting): DocentWaitingStep {
    val nextRemainingSec = phase.nextRemainingSec
    if (nextRemainingSec != null) {
        return if (nextRemainingSec <= 1) {
            DocentWaitingStep.GoNext
        } else {
            DocentWaitingStep.Count(phase.copy(nextRemainingSec = nextRemainingSec - 1))
        }
    }
    val standbyRemainingSec = phase.standbyRemainingSec ?: return DocentWaitingStep.Stay
    return if (standbyRemainingSec <= 1) {
        DocentWaitingStep.GoStandby
    } else {
        DocentWaitingStep.Count(phase.copy(standbyRemainingSec = standbyRemainingSec - 1))
    }
}
