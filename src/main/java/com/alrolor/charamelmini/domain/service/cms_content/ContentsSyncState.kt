/*
 * Tracks the content-list sync as idle, loading, failed with a reason, or loaded with the list
 * plus the applied content id and version.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.data.content_delivery.ContentSummaryDto

sealed interface ContentsSyncState {
    data object Idle : ContentsSyncState

    data object Loading : ContentsSyncState

    data class Loaded(
        val contents: List<ContentSummaryDto>,
        val appliedContentId: String?,
        val appliedVersion: Int?,
    ) : ContentsSyncState

    data class Error(val reason: String) : ContentsSyncState
}
