/*
 * Holds the single resumeOnClose flag for a docent end confirmation.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

data class DocentEndConfirm(val resumeOnClose: Boolean)

/**
 * Playback is resumed on close only when something was playing when the end was requested.
 */
fun docentEndConfirmOf(speakPlaying: Boolean, videoPlaying: Boolean): DocentEndConfirm =
    DocentEndConfirm(resumeOnClose = speakPlaying || videoPlaying)
