/*
 * Sealed outcomes of one download call: only Success and AlreadyCached leave a file under the hash
 * name, while Expired, ChecksumMismatch and Error leave none.
 */
package com.alrolor.charamelmini.port.cms_content

import java.io.File

sealed interface MediaDownloadResult {
    /** 방금 다운로드·캐시됨 (SHA-256 검증 통과). */
    data class Success(val file: File) : MediaDownloadResult
    /** 이미 캐시돼 있음. */
    data object AlreadyCached : MediaDownloadResult
    /** URL 만료(403). */
    data object Expired : MediaDownloadResult
    /** SHA-256 불일치 → 파일 폐기. */
    data class ChecksumMismatch(val expected: String, val actual: String) : MediaDownloadResult
    /** 실패(HTTP 오류 등). */
    data class Error(val errorMsg: String) : MediaDownloadResult
}
