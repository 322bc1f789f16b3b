package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsTask

/** 저장된 미션을 복원할 때 쓰는 묶음. */
data class SavedCromsMission(
    val mission: CromsMission,
    val task: CromsTask,
    val taskStartReported: Boolean,
    val stepCount: Int,
    /** 끝나지 않은 step들. */
    val openSteps: List<SavedOpenStep>,
)
