/*
 * Works out everything that depends on the upload method: which method a map uses, the photo file
 * name, the target queues and their folder names, the remote FTP folder and the HTTP success
 * check. Map names go through the same cleanup for file naming and for site-code matching.
 */
@file:JvmName("PhotoUploadMethodKt")

package com.alrolor.charamelmini.domain.work.photo_upload

import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

private val FTP_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyyMMdd_HHmmss")
private val HTTP_TIME_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd-HH-mm-ss")
private val WHITESPACE = Regex("\\s+")
/**
 * Removes every trailing -digits group, so "Main Hall-1-2" becomes "Main_Hall" once the spaces are
 * also replaced.
 */
private val MAP_NUMBER_SUFFIX = Regex("(-\\d+)+$")

/**
 * 촬영 사진 파일 이름을 생성한다.
 * FTP 는 `<poi>_<time>`, HTTP 는 `<도면>_<poi>_<sn 끝 4자리>_<time>` 형식을 사용한다.
 */
fun photoFileName(
    method: PhotoUploadMethod,
    mapName: String,
    poiName: String,
    robotSN: String,
    time: LocalDateTime,
): String =
    when (method) {
        // FTP names use poiName unchanged, spaces included; for example, "Lobby" gives
        // Lobby_yyyyMMdd_HHmmss.jpg.
        PhotoUploadMethod.Ftp -> poiName + "_" + time.format(FTP_TIME_FORMAT) + ".jpg"
        PhotoUploadMethod.Http -> {
            val site = photoSiteMapName(mapName)
            val poi = WHITESPACE.replace(poiName, "_")
            // A serial shorter than four characters is used whole.
            val sn = robotSN.takeLast(4)
            site + "_" + poi + "_" + sn + "_" + time.format(HTTP_TIME_FORMAT) + ".jpg"
        }
    }

/**
 * 사진 업로드 방식을 결정한다.
 * 정리된 도면 이름이 HTTP 사이트 코드와 같거나 `<코드>_` 로 시작하면 HTTP, 아니면 FTP 를 사용한다.
 */
fun photoUploadMethodFor(
    mapName: String,
    httpSiteCodes: List<String>,
): PhotoUploadMethod {
    val siteMapName = photoSiteMapName(mapName)
    // The underscore check stops a code from matching a longer name by prefix alone: with code
    // "ABC", "ABC_2F" matches but "ABCD" does not.
    val isHttpSite = httpSiteCodes.any { siteMapName == it || siteMapName.startsWith(it + "_") }
    return if (isHttpSite) PhotoUploadMethod.Http else PhotoUploadMethod.Ftp
}

/**
 * method 별 업로드 타겟 목록을 반환한다.
 * Ftp 는 FTP 만, Http 는 HTTP 와 FTP 를 대상으로 하며 첫 번째가 원본을 받는 타겟이다.
 */
fun photoUploadTargets(method: PhotoUploadMethod): List<PhotoUploadMethod> =
    when (method) {
        PhotoUploadMethod.Ftp -> listOf(PhotoUploadMethod.Ftp)
        PhotoUploadMethod.Http -> listOf(PhotoUploadMethod.Http, PhotoUploadMethod.Ftp)
    }

fun photoQueueDirName(method: PhotoUploadMethod): String =
    when (method) {
        PhotoUploadMethod.Ftp -> "ftp"
        PhotoUploadMethod.Http -> "http"
    }

/**
 * FTP 업로드 디렉토리를 `{baseDir}/{robotSN}` 하위로 지정해 SN 별 서브폴더로 분리한다.
 */
fun photoFtpRemoteDir(
    baseDir: String,
    robotSN: String,
): String = baseDir.trimEnd('/') + "/" + robotSN

/** 도면 이름에서 공백을 언더바로 바꾸고 숫자 꼬리(`-숫자`)를 제거해 사이트 매칭용 키를 만든다. */
private fun photoSiteMapName(mapName: String): String = MAP_NUMBER_SUFFIX.replace(WHITESPACE.replace(mapName, "_"), "")

/**
 * Only 2xx codes count as success; redirects such as 302 count as failure.
 */
fun isPhotoHttpUploadSuccess(statusCode: Int): Boolean = statusCode in 200..299
