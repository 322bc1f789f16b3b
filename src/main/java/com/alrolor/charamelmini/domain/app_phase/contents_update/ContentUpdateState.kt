/*
 * Sub-states of the content update phase, such as Checking.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

sealed interface ContentUpdateState {
    data object Checking: ContentUpdateState
}
