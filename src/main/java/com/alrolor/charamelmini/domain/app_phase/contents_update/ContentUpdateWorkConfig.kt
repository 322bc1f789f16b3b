/*
 * Holds the content update work's settings, currently just minDisplaySec.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

data class ContentUpdateWorkConfig(
    val minDisplaySec: Int,
)
