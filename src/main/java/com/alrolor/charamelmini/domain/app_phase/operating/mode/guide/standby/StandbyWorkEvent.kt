/*
 * StandbyWork sends Completed on user interaction and moves past a playing video on
 * VideoCompleted.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.standby

import com.alrolor.charamelmini.core.message.Event

sealed interface StandbyWorkEvent : Event {
    /**
     * STANDBY 동작 완료
     */
    data object Completed : StandbyWorkEvent

    /**
     * 비디오 재생 완료됨
     */
    data object VideoCompleted : StandbyWorkEvent
}
