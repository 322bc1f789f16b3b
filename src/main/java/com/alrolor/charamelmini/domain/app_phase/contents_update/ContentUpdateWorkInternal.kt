/*
 * Internal commands for the content update work, each tagged with the contentId it concerns:
 * entering the work with an optional error message, download progress as done and total counts,
 * the download result, and the apply result.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

import com.alrolor.charamelmini.core.message.Command
import com.alrolor.charamelmini.domain.service.cms_content.CmsDownloadResult
import com.alrolor.charamelmini.domain.service.cms_content.ContentApplyResult

/**
 * コンテンツ更新作業の内部コマンド。
 */
internal sealed interface ContentUpdateWorkInternal : Command {
    /** コンテンツ更新作業に入った。[returnErrorMsg] は省略可能なエラーメッセージ */
    data class Enter(val contentId: String, val returnErrorMsg: String?) : ContentUpdateWorkInternal

    /** ダウンロード進捗 */
    data class Progress(
        val contentId: String,
        val doneCount: Int,
        val totalCount: Int,
    ) : ContentUpdateWorkInternal

    /**
     * Download result for contentId, carried as a CmsDownloadResult.
     */
    data class Downloaded(val contentId: String, val result: CmsDownloadResult) :
        ContentUpdateWorkInternal

    /** 適用結果 */
    data class Applied(val contentId: String, val result: ContentApplyResult) :
        ContentUpdateWorkInternal
}
