/*
 * Turns a lap that ended too fast into whole seconds of waiting, then counts that wait down by one
 * per tick.
 */
@file:JvmName("AiPatrolLapKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

// 한 바퀴에 들여야 하는 최소 초입니다. 바퀴가 이보다 빨리 끝나면 모자란 만큼 바퀴 끝에서 기다립니다.
const val AI_PATROL_MIN_LAP_SEC: Int = 10

/**
 * 한 바퀴 하한 미달분을 ceil 초로 환산한 대기 초. 미달이 없으면 0 입니다 — 0 이면 대기하지 않고 바로 완료합니다.
 */
fun lapWaitSecOf(lapStartMs: Long, nowMs: Long): Int {
    val remainingMs = AI_PATROL_MIN_LAP_SEC * 1000L - (nowMs - lapStartMs)
    // Rounds up, so 2,001 ms short gives 3 seconds, and a lap of 10 s or more gives 0.
    return if (remainingMs <= 0L) 0 else ((remainingMs + 999L) / 1000L).toInt()
}

/**
 * LapWait 틱 하나를 소비합니다. 감소된 남은 초가 양수면 그 값을, 바닥(0 이하)에 도달했으면 `null`(대기 종료)을 돌려준다.
 */
fun lapWaitAfterTick(remainingSec: Int): Int? {
    val next = remainingSec - 1
    return if (next > 0) next else null
}
