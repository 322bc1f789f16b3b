package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

/**
 * StandbyWork calls this before sending the related command, so the new state is already set when
 * replies arrive.
 */
interface StandbyWorkStateWriter {
    /**
     * StandbyWork 상태를 변경한다.
     * @param standbyState 변경하고자 하는 StandbyWork 상태
     */
    fun updateStandbyState(
        standbyState: StandbyWorkState,
    )
}
