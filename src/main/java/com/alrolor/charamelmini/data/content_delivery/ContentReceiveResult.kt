/*
 * Outcome of a single-content parse: the document, a server error code and message, or why local
 * parsing failed.
 */
package com.alrolor.charamelmini.data.content_delivery

import com.alrolor.charamelmini.data.mode.impl.ContentDocumentDto

// コンテンツ取得結果
sealed interface ContentReceiveResult {
    data class Success(val document: ContentDocumentDto) : ContentReceiveResult
    data class Error(val code: String, val message: String) : ContentReceiveResult
    data class ParseError(val message: String) : ContentReceiveResult
}
