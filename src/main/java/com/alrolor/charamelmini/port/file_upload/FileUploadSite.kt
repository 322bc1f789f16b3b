package com.alrolor.charamelmini.port.file_upload

/**
 * 업로드 대상 서버 정보를 표현하는 데이터 클래스. 접속 정보를 생략하면 [ftpSetting] 의 FTP 서버.
 */
data class FileUploadSite(
    val hostName: String = ftpSetting("host", "127.0.0.1"),
    val port: Int = ftpSetting("port", "21").toInt(),
    val userName: String = ftpSetting("user", "charamel"),
    val password: String = ftpSetting("password", "charamel-ftp"),
    val remoteDir: String // 업로드될 서버 상의 디렉토리
)
