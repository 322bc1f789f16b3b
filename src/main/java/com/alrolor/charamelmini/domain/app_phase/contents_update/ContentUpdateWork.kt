/*
 * Runs a content update as a chain of messages. Start or Retry puts the app into Checking and
 * sends Enter. Enter launches the CMS download in the scope, and its result comes back as
 * Downloaded. A download then launches checkAndApply, whose result comes back as Applied. The
 * requested content id and the error to return to are kept in fields between these messages.
 */
package com.alrolor.charamelmini.domain.app_phase.contents_update

import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.display.work.AppUiCommand
import com.alrolor.charamelmini.domain.app_phase.AppPhaseState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ModeWorkCommand
import com.alrolor.charamelmini.domain.service.cms_content.CmsContentSyncService
import com.alrolor.charamelmini.domain.service.cms_content.CmsDownloadResult
import com.alrolor.charamelmini.domain.service.cms_content.ContentApplyResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ContentUpdateWork(
    private val contentUpdatePhaseTransition: ContentUpdatePhaseTransition,
    private val messageSender: MessageSender,
    private val appStore: AppStore,
    private val cmsContentSyncService: CmsContentSyncService,
    private val scope: CoroutineScope,
): MessageReceiver {
    /** The content picked in admin; null lets the download take the last applied one or the list's. */
    private var requestedContentId: String? = null

    /** The content error shown when the update began there; a failed update returns to it. */
    private var returnErrorMsg: String? = null

    override fun onMessage(message: Message) {
        when (message) {
            // Recorded before the Start that AppDisplayWork sends for the same request.
            is AppUiCommand.StartContentUpdate -> requestedContentId = message.contentId
            // When the message is the companion object of StartContentUpdate, any earlier pick is
            // cleared, so the download falls back to its default choice.
            AppUiCommand.StartContentUpdate.Companion -> requestedContentId = null
            is ContentUpdateWorkInternal -> onInternal(message)
        }
        // Messages handled above still reach this check, and only a ContentUpdateWorkCommand goes
        // on past it.
        if (message !is ContentUpdateWorkCommand) return
        when (message) {
            ContentUpdateWorkCommand.Start -> start()
            ContentUpdateWorkCommand.Ok -> ok()
            ContentUpdateWorkCommand.Retry -> start()
            ContentUpdateWorkCommand.KeepCurrent -> ok()
        }
    }

    private fun start() {
        // A retry keeps the error screen it first came from.
        val errorMsg = when (val phase = appStore.appSnapshotSf.value.appPhaseState) {
            is AppPhaseState.ContentError -> phase.errorMsg
            is AppPhaseState.ContentUpdate -> returnErrorMsg
            else -> null
        }
        // The error message is read before this line, because switching to ContentUpdate replaces
        // the ContentError phase that holds it.
        contentUpdatePhaseTransition.transitionContentUpdate(ContentUpdateState.Checking)
        // A null id travels as the empty string and is turned back into null when the download is
        // called.
        messageSender.send(ContentUpdateWorkInternal.Enter(requestedContentId.orEmpty(), errorMsg))
    }

    /**
     * Download, then apply. Both run in [scope] and hand their results back as internal commands.
     */
    private fun onInternal(message: ContentUpdateWorkInternal) {
        when (message) {
            is ContentUpdateWorkInternal.Enter -> {
                // fail reads this later to choose between ReturnedToError and Finished.
                returnErrorMsg = message.returnErrorMsg
                scope.launch {
                    // The progress callback only sends Progress messages, which are logged; for
                    // example, done 3 of total 10 logs as 3/10.
                    val result = cmsContentSyncService.download(message.contentId.ifEmpty { null }) { done, total ->
                        messageSender.send(ContentUpdateWorkInternal.Progress(message.contentId, done, total))
                    }
                    messageSender.send(ContentUpdateWorkInternal.Downloaded(message.contentId, result))
                }
            }

            is ContentUpdateWorkInternal.Progress ->
                Log.d(TAG, "download ${message.contentId} ${message.doneCount}/${message.totalCount}")

            is ContentUpdateWorkInternal.Downloaded -> when (val result = message.result) {
                is CmsDownloadResult.Downloaded -> scope.launch {
                    // The default language is read when apply begins, not when the download began.
                    val defaultLanguage = appStore.appSnapshotSf.value.languageServiceSnapshot.defaultLanguage
                    val applied = cmsContentSyncService.checkAndApply(result, defaultLanguage)
                    messageSender.send(ContentUpdateWorkInternal.Applied(result.contentId, applied))
                }
                is CmsDownloadResult.NeedsSelection -> fail("콘텐츠를 골라 주세요 (${result.contents.size}개)")
                is CmsDownloadResult.Failed -> fail(result.reason)
            }

            is ContentUpdateWorkInternal.Applied -> when (val result = message.result) {
                // Only a successful apply sends Finished directly; each failure goes through fail.
                ContentApplyResult.Applied -> messageSender.send(ContentUpdateWorkEvent.Finished)
                is ContentApplyResult.Failed -> fail(result.reason)
            }
        }
    }

    /**
     * Begun from the content error screen, a failure returns there; begun while operating, operation
     * goes on with the content it has.
     */
    private fun fail(reason: String) {
        Log.w(TAG, "content update failed: $reason")
        // For example, an update begun from ContentError with message X sends ReturnedToError(X)
        // on failure. An update begun while operating has a null returnErrorMsg, so it sends
        // Finished, as on success.
        val errorMsg = returnErrorMsg
        messageSender.send(
            if (errorMsg != null) ContentUpdateWorkEvent.ReturnedToError(errorMsg) else ContentUpdateWorkEvent.Finished
        )
    }

    private fun ok() {
        // Ok and KeepCurrent both end here, handing control to mode work.
        messageSender.send(ModeWorkCommand.Start)
    }

    private companion object {
        const val TAG = "ContentUpdateWork"
    }
}
