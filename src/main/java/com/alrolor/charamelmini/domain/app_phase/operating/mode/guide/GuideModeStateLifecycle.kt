/*
 * Declares paired hooks that a guide-mode transition calls with the state it enters and the state
 * it leaves.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

interface GuideModeStateLifecycle {
    /**
     * guide-mode 遷移で target state に入ったときに呼ぶ。
     * 各 state 側はこの hook のなかで必要な処理を自由に記述する。
     */
    fun enter(state: GuideModeState)

    /**
     * guide-mode 遷移で source state から離脱するときに呼ぶ。
     * 各 state 側はこの hook のなかで必要な処理を自由に記述する。
     */
    fun exit(state: GuideModeState)
}
