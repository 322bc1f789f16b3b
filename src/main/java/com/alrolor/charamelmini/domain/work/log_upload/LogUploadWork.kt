/*
 * Handles log requests that arrive as service events. A list-only request is answered with the
 * offline log list. Any other request starts one background job that bundles offline logs, a
 * logcat dump, request info and mission files into a tar.gz, uploads it and replies with the
 * result. The job runs on the IO dispatcher and sends its LogUploadJobResult through
 * messageSender; onMessage routes that message to onJobResult. The `running` slot holds at most
 * one job, tagged with an increasing seq, so results from cancelled or abandoned jobs are
 * recognized and dropped. Tick messages drive timeout checks, which cancel the job and reply only
 * once.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.util.Log
import androidx.core.content.ContextCompat
import com.alrolor.charamelmini.app.data.domain.AppLogWriter
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.service.croms.CromsService
import com.alrolor.charamelmini.domain.service.croms.CromsServiceMessage
import com.alrolor.charamelmini.port.croms_port.CromsEvent
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadResult
import com.alrolor.charamelmini.port.file_upload.FileUploadSite
import java.io.File
import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 장애 분석용 로그 전송 work
 *
 * 서버의 로그 요청을 받아 로그 묶음(.tar.gz)을 만들어 FTP로 전송하고
 * 결과를 로그 응답으로 회신한다.
 *
 * 묶음에 들어가는 것:
 *
 * - 요청 기간에 해당하는 오프라인 로그 - [OFFLINE_LOGS_DIR] 하위 파일.
 *   READ_EXTERNAL_STORAGE 권한이 없으면 묶지 않고 메모로만 남긴다.
 * - 앱 자신의 logcat 덤프(own.log)
 * - 요청 정보(info.json)
 * - 임무 파일([MISSION_FILES]: croms_mission_ledger.json, croms_running_mission.json)
 *
 * 묶음은 앱 private 저장소(cacheDir)의 작업 디렉터리에서 만들고, 성공/실패와 무관하게 작업 후 삭제한다.
 *
 * 동시 실행은 한 건만 허용한다.
 */
class LogUploadWork(
    private val appStore: AppStore,
    private val cromsService: CromsService,
    private val scope: CoroutineScope,
    private val fileUploadPort: FileUploadPort,
    private val context: Context,
    private val fileUploadSite: FileUploadSite,
    private val messageSender: MessageSender,
    private val appLogWriter: AppLogWriter
) : MessageReceiver {
    // 비동기 작업(work 생성, ...)의 순서 번호, 비동기 작업간 구분을 위함
    private var lastSeq: Long = 0

    // 진행 중인 로그 전송 작업(동시 1건), 없으면 null
    private var running: Running? = null

    /**
     * Any message type not matched below is ignored, because the when has no else branch.
     */
    override fun onMessage(message: Message) {
        when (message) {
            // 장애 분석 로그 요청 수신
            is CromsServiceMessage -> onCromsEvent(message.cromsEvent)

            // tick 마다 타임아웃 확인
            is AppControlWorkEvent.Tick -> checkTimeout()

            // work 작업 완료 메시지
            is LogUploadJobResult -> onJobResult(message)
        }
    }

    /**
     * 서비스로 부터 들어오는 메시지 핸들러
     *
     * @param event 서비스가 전달해주는 CromsService로 부터의 이벤트 메시지
     */
    private fun onCromsEvent(event: CromsEvent) {
        when (event) {
            // 로그 요청 토픽 구독 결과
            is CromsEvent.LogRequestSubscribed -> {
                // The subscription result is only logged; no state changes either way, and a
                // refusal does not stop later LogRequested events from being handled.
                if (event.granted) {
                    log(
                        level = LogLevel.INFO,
                        text = "로그 요청 구독: ${event.topic} (${event.reasonCodes})"
                    )
                } else {
                    log(
                        level = LogLevel.ERROR,
                        text = "로그 요청 구독 거부: ${event.topic} (${event.reasonCodes})"
                    )
                }
            }

            // 로그 요청 토픽 수신
            is CromsEvent.LogRequested -> {
                // The payload is passed on as a raw string; parsing and validation happen in
                // onRequest.
                onRequest(payload = event.payload)
            }

            else -> {
                // NOP
            }
        }
    }

    /**
     * 로그 요청을 받아서 로그 요청을 처리한다.
     */
    private fun onRequest(payload: String) {
        // payload 를 domain model 로 변환
        val request = parseLogRequest(payload) ?: run {
            // reqId 가 없어 회신할 상관관계 키 자체가 없음 → 회신 없이 로그만
            log(
                level = LogLevel.WARN,
                text = "로그 요청 무시(reqId 없음): $payload"
            )
            // Without a reqId there is nothing to correlate a response with, so no reply of any
            // kind is published.
            return
        }

        // 목록 요청이면 목록만 응답
        if (request.listOnly) {
            // The list path never reads or sets running, so a list request is answered even while
            // an upload is in progress.
            replyList(reqId = request.reqId)
            return
        }

        // 현재 로그 전송 작업 실행중이면 거절해야 함
        if (running != null) {
            // The busy check comes before the robot ID lookup, so a second request while a job
            // runs always gets "busy", whatever the robot ID state.
            log(
                level = LogLevel.WARN,
                text = "로그 요청 거절(진행 중): ${request.reqId}"
            )
            cromsService.publishLogResponse(
                payload = logResponseFail(reqId = request.reqId, error = "busy")
            )
            return
        }

        // 로봇 ID 획득, null 이면 로그 전송 불가, 응답 보내고 종료
        val robotCode = cromsService.robotId() ?: run {
            // Nothing has been launched yet and running stays null, so the next request can
            // proceed normally.
            cromsService.publishLogResponse(
                payload = logResponseFail(reqId = request.reqId, error = "로봇 코드 없음")
            )
            return
        }

        log(
            level = LogLevel.INFO,
            text = "로그 전송 시작: ${request.reqId} " +
                "${request.sinceMinutes}분 전 ~ ${request.untilMinutes}분 전"
        )

        // 백그라운드 작업에 넘길 요청 정보
        val requestedAt = Instant.now()
        // The serial number is read from the store snapshot current at request time; a later
        // change does not affect this job.
        val robotSN = appStore.appSnapshotSf.value.robotServiceSnapshot.robotSN
        val osVersion = Build.VERSION.RELEASE

        // All request values are fixed here before launch. requestedAt serves both as the
        // reference time for selecting offline logs and as the start time for the timeout check.
        val info = LogUploadInfo(
            "0.02.029", "release", robotCode, robotSN,
            osVersion, request.reqId, request.sinceMinutes,
            request.untilMinutes, requestedAt
        )

        // 이건 이 Job 인스턴스의 고유 시퀀스 번호
        lastSeq += 1

        // 진행 중 작업을 취소할 수 있게 job 을 보관하고, 수집/전송은 IO 디스패처에서 진행한다.
        val seq: Long = lastSeq
        // The lambda captures the local seq rather than lastSeq. This way the result carries this
        // job's own number even if later requests raise lastSeq.
        val job = scope.launch {
            val result = try {
                // Any exception thrown inside collectAndUpload is caught below and turned into a
                // Failed result, so a result message is always produced.
                withContext(Dispatchers.IO) {
                    collectAndUpload(
                        seq = seq, info = info, now = LocalDateTime.now()
                    )
                }
            } catch (e: CancellationException) {
                // 취소는 실패 사유를 따로 남긴다
                LogUploadJobResult.Failed(
                    seq = seq, reqId = info.reqId, errorMsg = "취소됨"
                )
            } catch (e: Exception) {
                // When the exception has no message, the class simple name is used instead, for
                // example "IOException".
                LogUploadJobResult.Failed(
                    seq = seq, reqId = info.reqId, errorMsg = e.message ?: e.javaClass.simpleName
                )
            }

            // The result is sent for every outcome, including cancellation. Deciding whether it
            // still matters is left to onJobResult, through the seq comparison.
            messageSender.send(message = result)
        }
        // This entry marks the slot busy. Only a result whose seq equals this seq will be replied
        // to, and timeoutReplied starts false so one timeout reply is still allowed.
        running = Running(
            seq = seq, reqId = request.reqId, startedAt = requestedAt, job = job,
            timeoutReplied = false
        )
    }

    /**
     * 로그 목록을 요청한 서버측으로 응답
     *
     * @param reqId 요청 ID
     */
    private fun replyList(reqId: String) {
        // 현재 offline 로그 디렉터리를 flat 구조로 스캔
        val files = readOfflineLogFiles() ?: run {
            // 외부 저장소 읽기 권한이 없는 경우
            cromsService.publishLogResponse(
                payload = logResponseFail(
                    reqId = reqId, error = "offlineLogs 생략: READ_EXTERNAL_STORAGE 권한 없음"
                )
            )
            // A missing permission is reported as a failure response instead of an empty list, so
            // the server can tell the two cases apart.
            return
        }

        // 파일 목록을 응답용 로그 목록으로 변환
        val logs = offlineLogsOf(files = files)

        log(
            level = LogLevel.INFO,
            text = "로그 목록 응답: $reqId ${logs.size}개"
        )

        // nowMs is the device's current wall-clock time in milliseconds.
        cromsService.publishLogResponse(
            payload = logResponseList(
                reqId = reqId, nowMs = System.currentTimeMillis(), logs = logs
            )
        )
    }

    /**
     * 진행 중인 로그 전송 작업의 타임아웃을 tick 마다 확인한다.
     *
     * 시간 초과 시 작업을 취소하고 실패(timeout)를 회신하며,
     * 그 뒤로도 작업이 끝나지 않으면 작업을 버린다.
     */
    private fun checkTimeout() {
        // With no job in progress, there is nothing to time out.
        val running = running ?: return

        val elapsed = Duration.between(running.startedAt, Instant.now())
        // The action depends on elapsed time and on whether a timeout reply was already sent. In
        // the intended sequence, ReplyTimeout fires first and sets the flag, and a later Abandon
        // then skips the duplicate reply.
        when (logUploadTimeoutActionOf(elapsed = elapsed, timeoutReplied = running.timeoutReplied)) {
            // 작업 취소 후 타임아웃 회신
            LogUploadTimeoutAction.ReplyTimeout -> {
                running.job.cancel()
                // The entry is replaced rather than cleared. The slot stays busy and keeps its
                // seq, so a late result is still matched in onJobResult, but it is only logged.
                this.running = running.copy(timeoutReplied = true)
                log(level = LogLevel.ERROR, text = "로그 전송 시간 초과: ${running.reqId}")
                cromsService.publishLogResponse(
                    payload = logResponseFail(reqId = running.reqId, error = "timeout")
                )
            }

            // 작업이 끝나지 않아 버림
            LogUploadTimeoutAction.Abandon -> {
                running.job.cancel()
                // Clearing the slot lets new requests start. Any result that still arrives from
                // this job is then dropped as stale in onJobResult.
                this.running = null
                log(level = LogLevel.ERROR, text = "로그 전송 작업이 끝나지 않아 버림: ${running.reqId}")
                // 타임아웃을 아직 응답한 적 없으면 실패 응답
                if (! running.timeoutReplied) {
                    cromsService.publishLogResponse(
                        payload = logResponseFail(reqId = running.reqId, error = "timeout")
                    )
                }
            }

            LogUploadTimeoutAction.None -> {
                // NOP (no operation)
            }
        }
    }

    /**
     * work 작업 완료 메시지 핸들러
     *
     * @param result work 작업 결과
     */
    private fun onJobResult(result: LogUploadJobResult) {
        // 현재 작업중인게 없거나, 현재 진행중인 worker 의 seq 와 job 결과 seq 가 다르면 stale 한 job
        val current = running
        // Example: job 1 is abandoned and job 2 starts with seq 2. When job 1's result arrives
        // with seq 1, it does not match and is ignored.
        if (current == null || current.seq != result.seq) {
            return
        }

        // The slot is freed before replying, so a new request arriving after this point is not
        // rejected as busy.
        running = null  // 완료된 작업 정리
        if (! current.timeoutReplied) {
            when (result) {
                is LogUploadJobResult.Uploaded -> {
                    // 정상 작업 완료 -> 정상 응답
                    log(
                        level = LogLevel.INFO,
                        text = "로그 전송 완료: ${result.reqId} ${result.path} ${result.bytes}B"
                    )
                    cromsService.publishLogResponse(
                        payload = logResponseOk(
                            reqId = result.reqId, path = result.path, bytes = result.bytes,
                            files = result.files
                        )
                    )
                }

                is LogUploadJobResult.Failed -> {
                    // 작업 실패, 에러 응답 보냄
                    log(
                        level = LogLevel.ERROR,
                        text = "로그 전송 실패: ${result.reqId} ${result.errorMsg}"
                    )
                    cromsService.publishLogResponse(
                        payload = logResponseFail(reqId = result.reqId, error = result.errorMsg)
                    )
                }
            }
        } else {
            // 타임아웃 이후에 작업 완료됨, 응답 한번더 안 보냄.
            log(
                level = LogLevel.WARN,
                text = "로그 전송 작업이 시간 초과 뒤 끝남: ${result.reqId}"
            )
        }
    }

    /**
     * 데이터 전송 작업 main
     */
    private suspend fun collectAndUpload(
        seq: Long, info: LogUploadInfo, now: LocalDateTime
    ): LogUploadJobResult {
        // 1. 이번 작업용 캐시 디렉토리를 비운 상태로 생성
        val workDir = File(context.cacheDir, "log_upload_${seq}").apply {
            // Any leftover directory with the same name is removed first. seq restarts from 0 for
            // each instance, so the first job always uses "log_upload_1".
            deleteRecursively()
            mkdirs()
        }

        // The finally block removes the work directory on success, on failure, on an early return
        // and on cancellation.
        return try {
            // 이하는 성공/실패 무관하게 작업 디렉토리 삭제.
            // 2. 묶음에 들어갈 (묶음 내 경로, 파일) list
            val entries = mutableListOf<Pair<String, File>>()

            // Notes are added to the reported file list in the Uploaded result, so skipped content
            // is visible in the response.
            val notes = mutableListOf<String>()

            // 3. 외부 저장소의 오프라인 로그 중 요청 기간에 해당하는 파일을 추가
            // READ_EXTERNAL_STORAGE 권한이 없으면 메모만 남긴다.
            val offlineLogs = readOfflineLogFiles()
            if (offlineLogs != null) {
                // The time window comes from requestedAt and the two minute offsets in the
                // request, not from the time the job actually starts.
                for (f in selectOfflineLogs(
                    files = offlineLogs,
                    requestedAt = info.requestedAt,
                    sinceMinutes = info.sinceMinutes,
                    untilMinutes = info.untilMinutes
                )) {
                    // Example: the file "sub/a.log" under the offline root is stored in the
                    // archive as "offlineLogs/sub/a.log".
                    entries += "offlineLogs/${f.relativePath}" to File(offlineLogsRoot(), f.relativePath)
                }
            } else {
                notes += "offlineLogs 생략: READ_EXTERNAL_STORAGE 권한 없음"
            }

            // 4. 앱 자신의 logcat 덤프를 임시 파일(own.log)로 저장해서 추가
            entries += "own.log" to writeOwnLogcat(out = File(workDir, "own.log"))

            // 5. 요청 정보를 json 으로 info.json 에 써서 추가
            val infoFile = File(workDir, "info.json").apply {
                // The request info is written to disk because every archive entry must be an
                // existing file.
                writeText(logInfoJson(info = info))
            }

            entries += "info.json" to infoFile
            // 임무 파일이 있으면 추가(croms_mission_ledger.json, croms_running_mission.json)
            MISSION_FILES.map { File(context.filesDir, it) }.filter { it.isFile }.forEach {
                // Mission files sit at the archive's top level under their own names; files that
                // do not exist are skipped by the isFile filter.
                entries += it.name to it
            }

            // 6. 모은 파일들로 작업 디렉토리에 .tar.gz 묶음 생성
            val archive = File(workDir, logArchiveNameOf(robotCode = info.robotCode, requestedAt = now))
            // The list returned here is what the OK response reports as the collected files.
            val written = writeTarGz(out = archive, entries = entries)

            // 7. 묶음을 FTP 로 전송
            val remoteDir = "mini/charamel_mini/log/${info.robotCode}"
            // The configured site is copied with only the remote directory replaced, so each robot
            // code gets its own directory.
            val site = fileUploadSite.copy(remoteDir = remoteDir)
            val err = upload(file = archive, site = site)
            err?.let {
                // Returning from inside let still runs the finally block, so the archive is
                // deleted on upload failure as well.
                return LogUploadJobResult.Failed(
                    seq = seq, reqId = info.reqId, errorMsg = it
                )
            }

            // archive.length() is read before the finally block deletes the file; the reported
            // path is the remote directory plus the archive name.
            LogUploadJobResult.Uploaded(
                seq = seq,
                reqId = info.reqId,
                path = "$remoteDir/${archive.name}",
                bytes = archive.length(), files = written + notes
            )
        } finally {
            workDir.deleteRecursively()
        }
    }

    /**
     * 외부 저장소의 logs/offlineLogs 디렉토리 반환
     */
    private fun offlineLogsRoot(): File {
        // The offline log directory is resolved against the external storage root on every call.
        return File(Environment.getExternalStorageDirectory(), OFFLINE_LOGS_DIR)
    }

    /**
     * offline 로그 파일 메타데이터 목록 반환
     *
     * 이 파일을 읽으려면 외부 저장소 권한 (READ_EXTERNAL_STORAGE) 이 필요함
     *
     * @return offline 로그 파일 목록, 권한이 없으면 null
     */
    private fun readOfflineLogFiles(): List<OfflineLogFile>? {
        // 권한이 이 앱에 부여되었나 확인
        if (!canReadExternalStorage()) return null

        // logs/offlineLogs 디렉토리 획득
        val root = offlineLogsRoot()

        // The walk includes subdirectories, and paths are stored relative to the root with '/'
        // separators. A missing root yields an empty list, because nothing passes the isFile
        // check.
        val files = root.walkTopDown()
            // 파일만 추림
            .filter { it.isFile }
            // 루트 기준 상대 경로('/' 구분자), 수정 시각, 크기로 변환
            .map {
                OfflineLogFile(
                    relativePath = it.relativeTo(root).invariantSeparatorsPath,
                    lastModifiedMs = it.lastModified(), bytes = it.length()
                )
            }
            .toList()

        return files
    }

    /**
     * READ_EXTERNAL_STORAGE 권한이 부여되었는지 확인
     */
    private fun canReadExternalStorage(): Boolean {
        // Only the runtime permission state is checked; the result decides between scanning the
        // files and returning null.
        return ContextCompat.checkSelfPermission(
            context, Manifest.permission.READ_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * logcat 작업
     *
     * 앱 자신의 logcat 로그를(-v time 형식) 작업 디렉토리 임시 파일로 저장하고 해당 파일을 반환
     */
    private fun writeOwnLogcat(out: File): File {
        // "-d" dumps the current buffer and exits. stderr is merged into the same output, and the
        // output file is overwritten.
        val process = ProcessBuilder("logcat", "-d", "-v", "time")
            .redirectErrorStream(true)
            // logcat 출력을 그대로 파일로 저장
            .redirectOutput(out).start()

        // If logcat does not finish within the timeout, it is destroyed, and the file keeps
        // whatever had been written so far.
        if (! process.waitFor(OWN_LOGCAT_TIMEOUT_SEC, TimeUnit.SECONDS)) {
            process.destroy()
        }
        return out
    }

    /**
     * FTP 서버로 로그 전송
     *
     * @param file 전송할 파일 정보
     * @param site 전송할 FTP 사이트 정보
     * @return 성공(null)/실패(에러 메시지)
     */
    private suspend fun upload(file: File, site: FileUploadSite): String? {
        // Every progress item in the flow is collected until the flow completes. If several errors
        // are emitted, the last one wins; if none is emitted, null means success.
        var err: String? = null
        fileUploadPort.upload(file = file, info = site).collect {
            // 업로드 과정중에 발생된 에러만 기록
            if (it is FileUploadResult.Error) {
                // Only the throwable's message is kept. A null message produces the text "FTP:
                // null".
                err = "FTP: ${it.throwable.message}"
            }
        }

        return err
    }

    /**
     * logcat + 앱 로그 통합 로깅 래퍼
     *
     * @param level 로그 중요도
     * @param text 로그 메시지
     */
    private fun log(level: LogLevel, text: String) {
        // DEBUG and INFO go to Log.i, and WARN and ERROR go to Log.w. Every entry is also written
        // to the app log.
        when (level) {
            LogLevel.WARN, LogLevel.ERROR -> Log.w(TAG, text)
            LogLevel.DEBUG, LogLevel.INFO -> Log.i(TAG, text)
        }

        appLogWriter.addTextLog(level = level, message = text)
    }

    // region 내부 객체 정의
    /**
     * 진행 중인 로그 전송 작업 정보
     */
    private data class Running(
        // 비동기 작업 순서 번호
        val seq: Long,
        // 서버가 부여한 요청 ID(상관 관계 키로 사용)
        val reqId: String,
        // 작업 시작 시각
        val startedAt: Instant,
        // 로그 전송 작업 job
        val job: Job,
        // 타임아웃 응답 전송 여부
        val timeoutReplied: Boolean
    )
    // endregion

    private companion object {
        /**
         * These names are looked up in the app's filesDir at collection time and added only if
         * they exist.
         */
        val MISSION_FILES = listOf(
            "croms_mission_ledger.json", "croms_running_mission.json"
        )

        const val TAG = "LogUploadWork"

        // 외부 저장소 기준 오프라인 로그 디렉토리
        const val OFFLINE_LOGS_DIR = "logs/offlineLogs"

        // logcat 덤프 대기 시간(초)
        const val OWN_LOGCAT_TIMEOUT_SEC = 20L
    }
}
