/*
 * Sets the minimum number of seconds the loading phase stays visible, defaulting to one.
 */
package com.alrolor.charamelmini.domain.app_phase.content_loading

data class ContentLoadingWorkConfig(
    val minDisplaySec: Int = 1,
)
