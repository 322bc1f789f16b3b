/*
 * Holds the single resumeOnClose flag for a docent end confirmation.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

data class DocentEndConfirm(val resumeOnClose: Boolean)
