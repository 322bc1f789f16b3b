/*
 * Lists the shared speech pages. Each page pairs a key used to look up edited text with a string
 * resource used when no edited text exists.
 */
package com.alrolor.charamelmini.domain.work.speak

import androidx.annotation.StringRes
import com.alrolor.charamelmini.R

/**
 * 共通発話ページ。[SpeakWork] が [key] で差し替え文言を探し、
 * なければ [defaultRes] の言語リソースを使う。
 */
enum class CommonTtsPage(val key: String, @StringRes val defaultRes: Int) {
    PatrolOpening("patrol-opening", R.string.patrol_opening_state_tts_message),
    PromoteOpening("promote-opening", R.string.promote_opening_state_tts_message),
    GuideOpening("guide-opening", R.string.guide_opening_state_tts_message),
    /**
     * MoveDocent and MovePosition share one fallback resource but keep separate keys, so their
     * edited texts can differ.
     */
    MoveDocent("move-docent", R.string.moving_state_tts_move_start),
    MovePosition("move-position", R.string.moving_state_tts_move_start),
    ArrivalPosition("arrival-position", R.string.facility_arrived_state_tts_message),
    DocentWait("docent-wait", R.string.docent_arrived_waiting_message),
    DocentEnd("docent-end", R.string.common_thanks_for_visiting),
}
