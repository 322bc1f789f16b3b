/*
 * Outcome of a list parse: summaries, a server error code and message, or a local parse failure.
 */
package com.alrolor.charamelmini.data.content_delivery

// コンテンツ一覧取得結果
sealed interface ContentListResult {
    data class Success(val contents: List<ContentSummaryDto>) : ContentListResult
    data class Error(val code: String, val message: String) : ContentListResult
    data class ParseError(val message: String) : ContentListResult
}
