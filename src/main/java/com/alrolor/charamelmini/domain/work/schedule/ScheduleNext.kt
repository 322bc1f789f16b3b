package com.alrolor.charamelmini.domain.work.schedule

import com.alrolor.charamelmini.data.mode.ModeData

/** 現在のモードを維持するか切り替えるかを表す値。[scheduleNext] が算出する。 */
sealed interface ScheduleNext {
    /** 変化なし。現在のモードをそのまま維持する。 */
    data object Keep : ScheduleNext
    /** この瞬間から切り替えるべきモード。 */
    data class Switch(val modeData: ModeData) : ScheduleNext
}
