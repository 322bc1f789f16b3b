/*
 * Declares the single operation that moves the app phase into content loading.
 */
package com.alrolor.charamelmini.domain.app_phase.content_loading

interface ContentLoadingStateWriter {
    fun transitionContentLoading()
}
