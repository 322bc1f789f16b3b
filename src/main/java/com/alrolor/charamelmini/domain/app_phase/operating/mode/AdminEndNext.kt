/*
 * Three outcomes for what happens once the admin flow ends.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode

/** 관리 플로우 종료 후 다음 상태 */
enum class AdminEndNext {
    ReturnToSchedule,
    RestForNextMission,
    StopSchedule,
}
