/*
 * Fetches a remote content list and content document over an event-driven port, downloads the
 * document's media files, and installs a document as the active mode. Each request stores a
 * CompletableDeferred in a field, fires the port call, and waits on that deferred with a timeout.
 * onEvent, registered as the port listener at construction, completes whichever deferred is
 * pending. A Mutex serializes refreshList and download, and a missing reply marks the connection
 * lost so the next request reconnects first. The applied content id and version persist in app
 * storage and are written only after a successful mode load.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import android.util.Log
import com.alrolor.charamelmini.data.content_delivery.ContentDeliveryParser
import com.alrolor.charamelmini.data.content_delivery.ContentListResult
import com.alrolor.charamelmini.data.content_delivery.ContentReceiveResult
import com.alrolor.charamelmini.data.content_delivery.ContentSummaryDto
import com.alrolor.charamelmini.data.mode.ModeLoadResult
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.data.mode.impl.ContentDocumentDto
import com.alrolor.charamelmini.data.mode.impl.FileModeDataSource
import com.alrolor.charamelmini.domain.service.croms.CromsRobotIdReader
import com.alrolor.charamelmini.port.app_storage.AppStoragePort
import com.alrolor.charamelmini.port.cms_content.CmsContentEvent
import com.alrolor.charamelmini.port.cms_content.CmsContentPort
import com.alrolor.charamelmini.port.cms_content.MediaDownloadPort
import com.alrolor.charamelmini.port.cms_content.MediaDownloadResult
import com.alrolor.charamelmini.port.language_port.AppLanguage
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * CMS 원격 콘텐츠 동기화 도메인 서비스.
 *
 * - 목록 새로고침: 관제 목록 요청 → [ContentsSyncState]
 * - 다운로드: 콘텐츠 문서 + 미디어 파일 (캐시된 파일은 건너뜀, 만료 URL은 1회 갱신)
 * - 적용: 점검 후 저장·로드, 로드 실패 시 이전 문서로 복원
 */
class CmsContentSyncService(
    private val cmsContentPort: CmsContentPort,
    private val mediaDownloadPort: MediaDownloadPort,
    private val fileModeDataSource: FileModeDataSource,
    private val modeRepository: ModeRepository,
    private val storage: AppStoragePort,
    private val robotIdReader: CromsRobotIdReader,
) {
    /**
     * Held across the whole list, document and media sequence in download, and around the list
     * request in refreshList, so the single deferred slots below are never overwritten by a second
     * caller.
     */
    private val mutex = Mutex()

    /**
     * Only refreshList writes this state; download and checkAndApply report through their return
     * values instead.
     */
    private val _state = MutableStateFlow<ContentsSyncState>(ContentsSyncState.Idle)
    val state: StateFlow<ContentsSyncState> = _state.asStateFlow()

    /**
     * Set by onEvent and cleared by the request helpers when a reply never arrives; false makes
     * ensureConnected call connect() before the next request.
     */
    @Volatile
    private var connected: Boolean = false

    /**
     * Each slot is non-null only while its helper is waiting, so an event that arrives with no
     * waiter is dropped.
     */
    private var connectDeferred: CompletableDeferred<Boolean>? = null
    private var listDeferred: CompletableDeferred<String?>? = null
    private var getDeferred: CompletableDeferred<String?>? = null
    private var lastContents: List<ContentSummaryDto> = emptyList()

    init {
        cmsContentPort.setListener(::onEvent)
    }

    /**
     * complete() on an already completed deferred has no effect, so a late or duplicate event
     * cannot change an earlier result.
     */
    private fun onEvent(event: CmsContentEvent) {
        when (event) {
            is CmsContentEvent.Connected -> {
                connected = true
                connectDeferred?.complete(true)
            }
            is CmsContentEvent.ConnectError -> {
                connected = false
                connectDeferred?.complete(false)
            }
            is CmsContentEvent.ListReceived -> listDeferred?.complete(event.raw)
            is CmsContentEvent.ContentReceived -> getDeferred?.complete(event.raw)
            is CmsContentEvent.RequestError -> {
                Log.w(TAG, "request error: ${event.errorMsg}")
                // A request error does not say which request failed, so it ends both pending waits
                // with null, which the helpers treat like a timeout.
                listDeferred?.complete(null)
                getDeferred?.complete(null)
            }
        }
    }

    /** 목록 새로고침 — 관제 목록 응답 대기 10초. 실패 시 Error 상태. */
    suspend fun refreshList() {
        // Loading is published before the robot-id check, so a missing id moves the state from
        // Loading directly to Error.
        _state.value = ContentsSyncState.Loading
        val robotId = robotIdReader.robotId()
        if (robotId == null) {
            _state.value = ContentsSyncState.Error(NO_ROBOT_ID)
            return
        }
        val raw = mutex.withLock {
            // return@withLock null leaves the lock and produces the same Error as a missing list
            // response.
            if (!ensureConnected()) return@withLock null
            requestList(robotId)
        }
        if (raw == null) {
            _state.value = ContentsSyncState.Error("콘텐츠 목록을 불러오지 못했습니다")
            return
        }
        // On success the list is paired with the stored applied id and version so a viewer can
        // mark the current content.
        _state.value = when (val parsed = ContentDeliveryParser.parseList(raw)) {
            is ContentListResult.Success -> {
                lastContents = parsed.contents
                ContentsSyncState.Loaded(
                    parsed.contents,
                    appliedContentId(),
                    appliedVersion(),
                )
            }
            is ContentListResult.Error -> ContentsSyncState.Error("목록 오류: ${parsed.code}")
            is ContentListResult.ParseError -> ContentsSyncState.Error("목록을 해석하지 못했습니다")
        }
    }

    /** 현재 적용 중인 콘텐츠 ID(없으면 null). */
    fun appliedContentId(): String? = lastContentId()

    /** 현재 적용 중인 버전(없으면 null). */
    fun appliedVersion(): Int? {
        // A version is reported only when an id is also stored; the -1 default, and any other
        // negative value, means no version recorded.
        if (appliedContentId() == null) return null
        return storage.getInt(SECTION, KEY_LAST_CONTENT_VERSION, -1).takeIf { it >= 0 }
    }

    /**
     * 다운로드 단계 — 콘텐츠 문서 + 미디어 파일. 적용은 하지 않음.
     * [requestedContentId] 지정 시 해당 콘텐츠, 없으면 마지막 적용 콘텐츠,
     * 그것도 없으면 목록 1개=자동·여러 개=NeedsSelection.
     */
    suspend fun download(
        requestedContentId: String?,
        onProgress: (done: Int, total: Int) -> Unit,
    ): CmsDownloadResult = mutex.withLock {
        // These returns leave the withLock lambda, which releases the mutex.
        val robotId = robotIdReader.robotId()
            ?: return CmsDownloadResult.Failed(NO_ROBOT_ID)
        if (!ensureConnected()) return CmsDownloadResult.Failed("브로커 접속 실패")

        // The list is always fetched again, even when a content id was requested, and a list
        // failure stops the call before any document is requested.
        val listRaw = requestList(robotId) ?: return CmsDownloadResult.Failed("목록 응답 없음")
        val contents = when (val parsed = ContentDeliveryParser.parseList(listRaw)) {
            is ContentListResult.Success -> parsed.contents
            is ContentListResult.Error -> return CmsDownloadResult.Failed("목록 오류 ${parsed.code}")
            is ContentListResult.ParseError -> return CmsDownloadResult.Failed("목록 파싱 오류")
        }

        // Order of choice: the explicit request, then the last applied id, then the list. For
        // example, with neither set, a one-item list selects that item, three items return
        // NeedsSelection, and an empty list fails.
        val contentId = requestedContentId ?: lastContentId() ?: run {
            if (contents.size == 1) contents.first().contentId
            else if (contents.isNotEmpty()) return CmsDownloadResult.NeedsSelection(contents)
            else return CmsDownloadResult.Failed("콘텐츠 없음")
        }

        // The raw text is kept alongside the parsed document because checkAndApply saves the raw
        // text as the stored document.
        val (raw, doc) = fetchDocument(robotId, contentId)
            ?: return CmsDownloadResult.Failed("받기 실패: $contentId")

        return when (val outcome = downloadMedia(robotId, contentId, doc, onProgress)) {
            is DownloadOutcome.Ok -> CmsDownloadResult.Downloaded(contentId, raw, doc)
            is DownloadOutcome.Failed -> CmsDownloadResult.Failed(outcome.reason)
        }
    }

    /**
     * 적용 — 콘텐츠 점검(contentProblemsOf) → 문서 저장 후 모드 로드 → 성공 시에만 적용 상태 기록.
     * 로드 실패 시 이전 문서 복원(없으면 삭제), appliedContentId/Version은 그대로.
     */
    suspend fun checkAndApply(
        downloaded: CmsDownloadResult.Downloaded,
        defaultLanguage: AppLanguage,
    ): ContentApplyResult = withContext(Dispatchers.IO) {
        // Validation runs before anything is written; isCached is passed in so the check can
        // consult the media cache.
        val failures = contentProblemsOf(
            downloaded.document,
            defaultLanguage.code,
            mediaDownloadPort::isCached,
        )
        if (failures.isNotEmpty()) {
            return@withContext ContentApplyResult.Failed(failures.joinToString("\n"))
        }

        // Every document is saved under this one fixed stamp, so applying replaces the stored
        // document in place; the content version is recorded separately by setApplied.
        val stamp = "1.0.0" // 콘텐츠 버전은 document.version(setApplied가 기록)
        // Read before the save so a failed load can be rolled back.
        val previous = fileModeDataSource.load(stamp)
        fileModeDataSource.save(stamp, downloaded.documentRaw)

        // The repository loads the file just saved under the same stamp; only Success records the
        // new id and version, so after a failure appliedContentId and appliedVersion still
        // describe the earlier content.
        when (val result = modeRepository.load(stamp)) {
            ModeLoadResult.Success -> {
                setApplied(downloaded.contentId, downloaded.document.version)
                ContentApplyResult.Applied
            }
            is ModeLoadResult.Failure -> {
                // Restoring the previous text, or deleting when there was none, leaves the stored
                // document as it was before this call.
                if (previous != null) fileModeDataSource.save(stamp, previous)
                else fileModeDataSource.delete(stamp)
                ContentApplyResult.Failed("콘텐츠를 읽지 못했다: ${result.errorMsg}")
            }
        }
    }

    // ── 내부 ──

    private suspend fun ensureConnected(): Boolean {
        if (connected) return true
        // The deferred is installed before connect() so a Connected or ConnectError event raised
        // right away still finds a waiter.
        val deferred = CompletableDeferred<Boolean>()
        connectDeferred = deferred
        cmsContentPort.connect()
        // A timeout yields null, which counts as a failed connection.
        val ok = withTimeoutOrNull(CONNECT_TIMEOUT_MS) { deferred.await() } ?: false
        connectDeferred = null
        if (!ok) connected = false
        return ok
    }

    private suspend fun requestList(robotId: String): String? {
        val deferred = CompletableDeferred<String?>()
        listDeferred = deferred
        cmsContentPort.requestContentList(robotId)
        val raw = withTimeoutOrNull(RESPONSE_TIMEOUT_MS) { deferred.await() }
        listDeferred = null
        // A missing reply, from a timeout or a RequestError, clears connected so the next request
        // reconnects.
        if (raw == null) connected = false
        return raw
    }

    private suspend fun fetchDocument(
        robotId: String,
        contentId: String,
    ): Pair<String, ContentDocumentDto>? {
        val deferred = CompletableDeferred<String?>()
        getDeferred = deferred
        cmsContentPort.requestContent(robotId, contentId)
        val raw = withTimeoutOrNull(RESPONSE_TIMEOUT_MS) { deferred.await() }
        getDeferred = null
        // Only a missing reply clears connected; the Error and ParseError branches below return
        // null but keep the connection, since a reply did arrive.
        if (raw == null) {
            connected = false
            return null
        }
        return when (val parsed = ContentDeliveryParser.parseReceive(raw)) {
            is ContentReceiveResult.Success -> raw to parsed.document
            is ContentReceiveResult.Error -> {
                Log.w(TAG, "receive error ${parsed.code}")
                null
            }
            is ContentReceiveResult.ParseError -> {
                Log.w(TAG, "receive parse error ${parsed.message}")
                null
            }
        }
    }

    private suspend fun downloadMedia(
        robotId: String,
        contentId: String,
        doc: ContentDocumentDto,
        onProgress: (done: Int, total: Int) -> Unit,
    ): DownloadOutcome {
        // Progress counts files whether cached or downloaded. With three files and the first
        // cached, it reports 0/3, then 1/3, then 2/3 and 3/3 as the others finish.
        val files = doc.files
        val total = files.size
        onProgress(0, total)
        // Kept as a var so that after one refresh the later files also use the refreshed URL map.
        var urls = doc.fileUrls
        for ((index, file) in files.withIndex()) {
            // Cached files are skipped by hash without needing a URL.
            if (mediaDownloadPort.isCached(file.sha256)) {
                onProgress(index + 1, total)
                continue
            }
            // Messages show only the first 12 characters of the hash.
            val url = urls[file.sha256]
                ?: return DownloadOutcome.Failed("URL 없음: ${file.sha256.take(12)}")
            val result = mediaDownloadPort.download(file.sha256, url)
            // An expired link triggers one document refetch and one retry for this file; a second
            // Expired fails the whole download instead of looping.
            if (result is MediaDownloadResult.Expired) {
                // 만료된 URL은 문서를 다시 받아 한 번만 재시도
                val refreshed = fetchDocument(robotId, contentId)?.second
                    ?: return DownloadOutcome.Failed("URL 갱신 실패")
                urls = refreshed.fileUrls
                val freshUrl = urls[file.sha256]
                    ?: return DownloadOutcome.Failed("갱신 URL 없음: ${file.sha256.take(12)}")
                when (val retry = mediaDownloadPort.download(file.sha256, freshUrl)) {
                    is MediaDownloadResult.Success, MediaDownloadResult.AlreadyCached -> {}
                    MediaDownloadResult.Expired ->
                        return DownloadOutcome.Failed("URL 만료 반복: ${file.sha256.take(12)}")
                    is MediaDownloadResult.ChecksumMismatch ->
                        return DownloadOutcome.Failed("체크섬 불일치: ${file.sha256.take(12)}")
                    is MediaDownloadResult.Error ->
                        return DownloadOutcome.Failed("다운로드 오류: ${retry.errorMsg}")
                }
            } else if (result is MediaDownloadResult.ChecksumMismatch) {
                return DownloadOutcome.Failed("체크섬 불일치: ${file.sha256.take(12)}")
            } else if (result is MediaDownloadResult.Error) {
                return DownloadOutcome.Failed("다운로드 오류: ${result.errorMsg}")
            }
            onProgress(index + 1, total)
        }
        return DownloadOutcome.Ok
    }

    // ── 영속 상태 ──

    private fun lastContentId(): String? =
        storage.getString(SECTION, KEY_LAST_CONTENT_ID, "").takeIf { it.isNotBlank() }

    /**
     * Called only after a successful mode load, so the stored id and version always change
     * together.
     */
    private fun setApplied(contentId: String, version: Int) {
        storage.putString(SECTION, KEY_LAST_CONTENT_ID, contentId)
        storage.putInt(SECTION, KEY_LAST_CONTENT_VERSION, version)
    }

    /**
     * Internal result of downloadMedia, which download maps to CmsDownloadResult.
     */
    private sealed interface DownloadOutcome {
        data object Ok : DownloadOutcome
        data class Failed(val reason: String) : DownloadOutcome
    }

    companion object {
        private const val TAG = "CmsContentSync"
        private const val SECTION = "cms_content"
        private const val KEY_LAST_CONTENT_ID = "last_content_id"
        private const val KEY_LAST_CONTENT_VERSION = "last_content_version"
        private const val NO_ROBOT_ID = "관제에서 로봇 ID를 받지 못했다(관제 미접속 또는 미등록 로봇)"
        /**
         * Both waits are 10 seconds each; one download can wait several times, for the list, the
         * document, and one refetch per expired file.
         */
        private const val CONNECT_TIMEOUT_MS = 10_000L
        private const val RESPONSE_TIMEOUT_MS = 10_000L
    }
}
