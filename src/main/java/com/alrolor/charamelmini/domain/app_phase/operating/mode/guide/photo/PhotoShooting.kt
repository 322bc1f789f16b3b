/*
 * Holds one photo session's shot index, current step, captured paths, and failures.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

data class PhotoShooting(
    val shotIndex: Int,
    val step: PhotoShootingStep,
    val photoPathList: List<String>,
    val failCount: Int,
)
