/*
 * Puts the app into the content update phase with a given state.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

interface ContentUpdatePhaseTransition {
    fun transitionContentUpdate(state: ContentUpdateState)
}
