package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMissionStatus
import com.alrolor.charamelmini.port.croms_port.CromsTask

/** 수신한 예약이 들어갈 자리를 정한다. */
sealed interface MissionDecision {

    /** 같은 예약이 이미 기록돼 있다. */
    data class Duplicate(val status: CromsMissionStatus) : MissionDecision

    /** 태스크를 보류한다. */
    data class Hold(val task: CromsTask) : MissionDecision

    /** 태스크를 받고 [detail] 사유로 실패 처리한다. */
    data class AcceptAndFail(val task: CromsTask, val detail: String) : MissionDecision
}
