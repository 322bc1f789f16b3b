/*
 * Models the three outcomes of a content download: the document with its raw text and id, a list
 * of contents when one must be chosen, or a failure reason.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.data.content_delivery.ContentSummaryDto
import com.alrolor.charamelmini.data.mode.impl.ContentDocumentDto

sealed interface CmsDownloadResult {
    data class Downloaded(
        val contentId: String,
        val documentRaw: String,
        val document: ContentDocumentDto,
    ) : CmsDownloadResult

    data class NeedsSelection(val contents: List<ContentSummaryDto>) : CmsDownloadResult

    data class Failed(val reason: String) : CmsDownloadResult
}
