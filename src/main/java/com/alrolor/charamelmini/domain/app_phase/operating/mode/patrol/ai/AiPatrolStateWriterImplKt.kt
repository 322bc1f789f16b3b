/*
 * Log tag shared by every AI patrol log line, state changes included.
 */
@file:JvmName("AiPatrolStateWriterImplKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.ai

const val AI_PATROL_TAG = "AiPatrol"
