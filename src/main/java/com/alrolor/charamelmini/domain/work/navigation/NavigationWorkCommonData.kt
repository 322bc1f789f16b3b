package com.alrolor.charamelmini.domain.work.navigation

/**
 * Equality covers both fields, so the same poi with another attempt is unequal.
 */
data class NavigationWorkCommonData(
    val poi: String,
    val attempt: Int,
)
