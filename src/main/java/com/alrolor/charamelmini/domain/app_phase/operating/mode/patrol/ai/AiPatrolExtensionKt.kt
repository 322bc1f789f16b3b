@file:JvmName("AiPatrolExtensionKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.PatrolModeState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.patrolModeStateOrNull

/** AI 순찰 상태. 순찰 모드 상태가 AI 가 아니면 `null` 입니다. */
fun AppStore.aiPatrolStateOrNull(): AiPatrolState? =
    (patrolModeStateOrNull() as? PatrolModeState.Ai)?.aiPatrolState
