/*
 * Sets a new content update state inside the running phase.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

interface ContentUpdateStateWriter {
    fun updateContentUpdateState(state: ContentUpdateState)
}
