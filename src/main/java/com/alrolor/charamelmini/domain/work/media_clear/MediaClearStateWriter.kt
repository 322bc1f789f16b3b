/*
 * Stores a new media-clear snapshot into the shared app state.
 */
package com.alrolor.charamelmini.domain.work.media_clear

interface MediaClearStateWriter {
    fun updateMediaClearState(state: MediaClearSnapshot)
}
