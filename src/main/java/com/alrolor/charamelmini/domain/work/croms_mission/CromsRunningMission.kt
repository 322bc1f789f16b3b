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

/**
 * 재시작 뒤 이어받을 수 있게 저장할 묶음. 보고하지 않는 미션(스케줄표로 만든 미션)은 저장하지 않는다.
 * 열린 step은 자식부터(이동·대기 등, 안내 콘텐츠, 안내 세션) 남긴다.
 */
fun CromsRunningMission.toSavedOrNull(): SavedCromsMission? {
    if (!reported) return null
    val steps = openSteps.map { (kind, stepId) -> SavedOpenStep(kind.name, stepId) } +
        listOfNotNull(
            guideContent?.let { (content, stepId) -> SavedOpenStep(content.kind, stepId) },
            guideSessionStepId?.let { SavedOpenStep(CromsMissionWork.GUIDE_KIND, it) },
        )
    return SavedCromsMission(
        mission = mission,
        task = task,
        taskStartReported = taskStartReported,
        stepCount = stepCount,
        openSteps = steps,
    )
}

/**
 * 모드를 내려놓고 다시 시작을 기다리는 상태. 열린 step은 호출한 쪽이 먼저 닫는다.
 * TaskStarted 보고 여부와 step 번호는 이어 쓴다.
 */
fun CromsRunningMission.heldForRestart(): CromsRunningMission = copy(
    modeData = null,
    started = false,
    modeObserved = false,
    openSteps = emptyMap(),
    guideSessionStepId = null,
    guideContent = null,
)
