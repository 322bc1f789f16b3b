/*
 * Names the three outcomes of restoring an in-progress mission: end, cancel, or resume, where only
 * Resume carries the restored running mission.
 */
package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionReport

/** 진행 중 미션 복원의 갈래. 어느 갈래든 들고 있던 예약 보고를 함께 싣는다. */
internal sealed interface MissionRestore {
    /**
     * Declared here so reports are readable without checking the variant.
     */
    val reports: List<CromsMissionReport>

    /** 미션을 종결한다. */
    data class End(override val reports: List<CromsMissionReport>) : MissionRestore

    /** 미션을 취소한다. */
    data class Cancel(override val reports: List<CromsMissionReport>) : MissionRestore

    /** 복원한 미션을 재개한다. */
    data class Resume(
        val running: CromsRunningMission,
        override val reports: List<CromsMissionReport>,
    ) : MissionRestore
}
