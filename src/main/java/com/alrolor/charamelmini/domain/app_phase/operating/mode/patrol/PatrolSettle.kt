/*
 * Settle countdown starts at 3 and runs down per tick: 2, 1, 0, 0.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol

const val PATROL_SETTLE_SEC = 3

/** 한 틱마다 settleSec를 1 감산하되 0 미만으로 내려가지 않는다. */
fun settleAfterTick(settleSec: Int): Int = (settleSec - 1).coerceAtLeast(0)
