package com.alrolor.charamelmini.domain.work.croms_mission

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.port.croms_port.CromsMission
import com.alrolor.charamelmini.port.croms_port.CromsTask

/**
 * 현재 수행 중인 croms 미션.
 *
 * [started] 미션이 실제로 시작됐는지.
 *
 * [openSteps] 현재 열린 step 들 — step 종류별 stepId.
 *
 * [stepCount] 미션 동안 누적한 step 개수.
 *
 * [guideSessionStepId] 현재 열린 GUIDE step 의 stepId. 안내 session 동안에만 non-null.
 *
 * [guideContent] 안내 step 중 화면에 띄우는 content.
 */
data class CromsRunningMission(
    val mission: CromsMission,
    val reported: Boolean,
    val task: CromsTask,
    val modeData: ModeData?,
    val started: Boolean,
    val taskStartReported: Boolean,
    val modeObserved: Boolean,
    val openSteps: Map<StepKind, String>,
    val stepCount: Int,
    val guideSessionStepId: String?,
    val guideContent: Pair<GuideContentStep, String>?,
)
