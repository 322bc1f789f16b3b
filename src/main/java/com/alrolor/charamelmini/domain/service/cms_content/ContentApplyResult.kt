/*
 * Reports whether applying content succeeded, or why it failed.
 */
package com.alrolor.charamelmini.domain.service.cms_content

sealed interface ContentApplyResult {
    data object Applied : ContentApplyResult

    data class Failed(val reason: String) : ContentApplyResult
}
