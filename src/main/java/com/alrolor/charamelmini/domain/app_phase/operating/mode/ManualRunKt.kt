/*
 * Time checks for user-started runs. A run counts as over once now reaches endAt, and a missing
 * endAt never counts as over. A manual guide ends only with Guide data, the User execution type
 * and canSwitchSchedule.
 */
@file:JvmName("ManualRunKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.ModeData
import java.time.Instant

/**
 * 수동 실행 타이머가 종료를 넘긴 상태인지.
 * `!now.isBefore(endAt)`(== 경계 포함)로 판정한다.
 */
fun isManualRunOver(
    endAt: Instant?,
    now: Instant,
) = endAt != null && !now.isBefore(endAt)

/** 수동 실행이 시간을 다했고 일과 모드로 넘어갈 수 있는 상태인지. */
fun isManualGuideOver(modeSnapshot: ModeSnapshot, now: Instant) =
    modeSnapshot.modeExecutionType == ModeExecutionType.User &&
        isManualRunOver((modeSnapshot.modeData as? ModeData.Guide)?.manualEndAt, now) &&
        modeSnapshot.canSwitchSchedule()

/** 일과·CROMS 실행은 항상, 수동 실행은 종료 시각 전까지만 경로 안내를 반복한다. */
fun shouldRepeatRoute(
    modeExecutionType: ModeExecutionType,
    endAt: Instant?,
    now: Instant,
) = when (modeExecutionType) {
    ModeExecutionType.Schedule,
    ModeExecutionType.Croms,
        -> true

    // A null endAt stops repeating for user runs; with endAt and now both 10:00, repeating also
    // stops because the boundary counts as over.
    ModeExecutionType.User -> endAt != null && !isManualRunOver(endAt, now)
}
