package com.alrolor.charamelmini.port.file_upload

/**
 * 업로드 대상 서버 정보를 표현하는 데이터 클래스
 */
data class FileUploadSite(
    val hostName: String,
    val port: Int,
    val userName: String,
    val password: String,
    val remoteDir: String // 업로드될 서버 상의 디렉토리
)
