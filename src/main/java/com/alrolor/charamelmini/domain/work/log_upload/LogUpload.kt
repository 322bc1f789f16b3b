/*
 * Parses a JSON log request, picks which local logcat files fall inside the requested time window,
 * and builds the JSON replies and archive info for the upload. parseLogRequest clamps untilMinutes
 * and sinceMinutes so that since always exceeds until by 1 to 180 minutes. selectOfflineLogs then
 * turns both into epoch bounds measured back from the request instant. logUploadTimeoutActionOf
 * decides from the elapsed time and the reply flag whether to send a timeout reply or drop the
 * upload. No function here reads a clock or the disk; the caller passes in the current time and
 * the file listing.
 */
package com.alrolor.charamelmini.domain.work.log_upload

import java.time.Duration
import java.time.Instant
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.addJsonObject

// ── 상수 ─────────────────────────────────────────────────────────
const val LOG_SINCE_MINUTES_DEFAULT = 30       // sinceMinutes 미지정 기본값 — untilMinutes + 30
const val LOG_SINCE_MINUTES_MAX = 180          // sinceMinutes 최대 — untilMinutes + 180
const val LOG_UNTIL_MINUTES_MAX = 10_080       // untilMinutes 최대
const val LOG_REMOTE_DIR = "mini/charamel_mini/log" // 로그 업로드 원격 경로
const val OFFLINE_LOGS_SKIPPED =
    "offlineLogs 생략: READ_EXTERNAL_STORAGE 권한 없음"

// ── 로그 업로드 타임아웃 ────────────────────────────────────────
val LOG_UPLOAD_TIMEOUT: Duration = Duration.ofMinutes(3)   // 경과 3분 + 미회신 → 타임아웃 회신
val LOG_UPLOAD_ABANDON: Duration = Duration.ofMinutes(20)  // 경과 20분 → 폐기

private val ARCHIVE_TIME_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")

// 경과 시간에 따른 조치 — 20분 이상이면 폐기, 3분 이상이고 아직 미회신이면 타임아웃 회신.
fun logUploadTimeoutActionOf(elapsed: Duration, timeoutReplied: Boolean): LogUploadTimeoutAction = when {
    // Abandon is checked first, so past 20 minutes the reply flag no longer matters; for example,
    // 25 minutes with no reply yields Abandon, not ReplyTimeout.
    elapsed >= LOG_UPLOAD_ABANDON -> LogUploadTimeoutAction.Abandon
    !timeoutReplied && elapsed >= LOG_UPLOAD_TIMEOUT -> LogUploadTimeoutAction.ReplyTimeout
    else -> LogUploadTimeoutAction.None
}

// ── 요청/응답 JSON 규약 ─────────────────────────────────────────
fun parseLogRequest(payload: String): LogRequest? {
    // Malformed JSON or a root that is not an object returns null instead of throwing.
    val root = runCatching { Json.parseToJsonElement(payload) as? JsonObject }.getOrNull() ?: return null
    val reqId = (root["reqId"] as? JsonPrimitive)?.contentOrNull?.takeIf { it.isNotBlank() } ?: return null  // reqId만 필수
    // A missing, non-integer or negative untilMinutes becomes 0, and anything above 10080 is cut
    // to 10080.
    val until = ((root["untilMinutes"] as? JsonPrimitive)?.intOrNull ?: 0).coerceIn(0, LOG_UNTIL_MINUTES_MAX)
    // reqId 외 생략 허용 — until 0(요청 시점까지)이 기본, since는 until + 30이 기본.
    val since = (root["sinceMinutes"] as? JsonPrimitive)?.intOrNull ?: (until + LOG_SINCE_MINUTES_DEFAULT)
    // since is forced into until+1..until+180, so the window is never empty; with until 60, a
    // since of 20 becomes 61 and a since of 500 becomes 240.
    return LogRequest(
        reqId = reqId,
        sinceMinutes = since.coerceIn(until + 1, until + LOG_SINCE_MINUTES_MAX),
        untilMinutes = until,
        listOnly = (root["list"] as? JsonPrimitive)?.booleanOrNull ?: false,
    )
}

fun logResponseOk(reqId: String, path: String, bytes: Long, files: List<String>): String =
    buildJsonObject { put("reqId", reqId); put("ok", true); put("path", path); put("bytes", bytes)
        // The files array keeps the caller's order.
        putJsonArray("files") { files.forEach { add(it) } } }.toString()

fun logResponseFail(reqId: String, error: String): String =
    buildJsonObject { put("reqId", reqId); put("ok", false); put("error", error) }.toString()

// list 응답 — 로컬 오프라인 로그 목록. nowMs = 호출자가 넘긴 현재 시각.
fun logResponseList(reqId: String, nowMs: Long, logs: List<OfflineLogFile>): String =
    buildJsonObject { put("reqId", reqId); put("ok", true); put("nowMs", nowMs)
        putJsonArray("logs") {
            logs.forEach { f ->
                addJsonObject { put("path", f.relativePath); put("bytes", f.bytes); put("modifiedMs", f.lastModifiedMs) }
            }
        } }.toString()

// logcat 로그 이름: "logcat.log" 또는 회전된 "logcat.log-*.tgz".
private fun isOfflineLogName(name: String) =
    name == "logcat.log" || (name.startsWith("logcat.log-") && name.endsWith(".tgz"))

// 업로드 후보 = 파일 이름이 logcat 로그인 파일, 상대경로 순 정렬.
fun offlineLogsOf(files: List<OfflineLogFile>): List<OfflineLogFile> =
    files
        .filter { isOfflineLogName(it.relativePath.substringAfterLast('/')) }
        .sortedBy { it.relativePath }

// sinceMinutes~untilMinutes 구간(요청 시각 기준)에 걸치는 logcat 파일만 고른다.
// - fromMs 이전에 마지막으로 수정된 파일은 제외한다.
// - 폴더마다 toMs 이전에 수정된 파일은 모두, toMs 이후에 수정된 파일은 가장 이른 것 1개(구간 끝을 담은 파일)만 고른다.
fun selectOfflineLogs(files: List<OfflineLogFile>, requestedAt: Instant, sinceMinutes: Int, untilMinutes: Int): List<OfflineLogFile> {
    // since = 창 시작(먼 과거), until = 창 끝(현재에 가까움) — 둘 다 요청 시각 기준 길이로 풀어 윈도 경계를 잡는다.
    val fromMs = requestedAt.minus(Duration.ofMinutes(sinceMinutes.toLong())).toEpochMilli()
    // More minutes means an earlier instant, and since always exceeds until, so fromMs is earlier
    // than toMs.
    val toMs = requestedAt.minus(Duration.ofMinutes(untilMinutes.toLong())).toEpochMilli()
    // Files without a '/' all share the empty-string folder key; each folder is trimmed on its
    // own, and the merged result is sorted by path again.
    return offlineLogsOf(files)
        .filter { it.lastModifiedMs >= fromMs }
        .groupBy { it.relativePath.substringBeforeLast('/', "") }
        .flatMap { (_, group) ->
            val (inRange, later) = group.partition { it.lastModifiedMs <= toMs }
            // The earliest file modified after toMs is kept because it still holds entries written
            // up to toMs; files at toMs-5m, toMs+2m and toMs+9m yield the first two.
            inRange + listOfNotNull(later.minByOrNull { it.lastModifiedMs })
        }
        .sortedBy { it.relativePath }
}

// 아카이브 파일 이름: charamel_<robotCode>_<yyyyMMdd_HHmmss>.tgz
fun logArchiveNameOf(robotCode: String, requestedAt: LocalDateTime): String =
    "charamel_${robotCode}_${ARCHIVE_TIME_FORMATTER.format(requestedAt)}.tgz"

/**
 * requestedAt is written as its toString text, while the minute fields stay JSON numbers.
 */
fun logInfoJson(info: LogUploadInfo): String =
    buildJsonObject {
        put("versionName", info.versionName)
        put("buildId", info.buildId)
        put("robotCode", info.robotCode)
        put("robotSN", info.robotSN)
        put("androidVersion", info.androidVersion)
        put("reqId", info.reqId)
        put("sinceMinutes", info.sinceMinutes)
        put("untilMinutes", info.untilMinutes)
        put("requestedAt", info.requestedAt.toString())
    }.toString()
