package com.alrolor.charamelmini.port.cms_content

/** port: 1회 다운로드 + 캐시. */
interface MediaDownloadPort {
    /** 미캐시면 GET → SHA-256 검증 → 파일 저장. 이미 캐시면 AlreadyCached. */
    suspend fun download(sha256: String, url: String): MediaDownloadResult

    /** sha256 캐시 히트 여부. true면 다운로드 불필요. */
    fun isCached(sha256: String): Boolean
}
