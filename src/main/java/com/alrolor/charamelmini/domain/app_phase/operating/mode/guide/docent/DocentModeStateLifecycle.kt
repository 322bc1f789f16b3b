/*
 * Hooks called with a docent phase state on entry and exit; enter may throw I/O or
 * algorithm-lookup exceptions.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import java.io.IOException
import java.security.NoSuchAlgorithmException

interface DocentModeStateLifecycle {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun enter(state: DocentPhaseState)
    fun exit(state: DocentPhaseState)
}
