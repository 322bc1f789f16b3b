package com.alrolor.charamelmini.domain.work.log_upload

// 로컬 오프라인 로그 파일 한 건 — relativePath는 로그 루트 기준 상대경로.
data class OfflineLogFile(
    val relativePath: String,
    val lastModifiedMs: Long,
    val bytes: Long,
)
