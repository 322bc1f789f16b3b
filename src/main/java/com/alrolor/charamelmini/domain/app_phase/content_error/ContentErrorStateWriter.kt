/*
 * Contract for switching the app into the content-error phase with a message.
 */
package com.alrolor.charamelmini.domain.app_phase.content_error

interface ContentErrorStateWriter {
    fun transitionContentError(errorMsg: String)
}
