package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide

import kotlin.reflect.KClass

/**
 * この値が変化した時点で、重複あり timeoutSec は再開する。
 *
 * session の同一性として扱う。
 */
data class GuideUserSessionKey(
    val type: KClass<*>,
    val index: Int?,
)
