package com.alrolor.charamelmini.port.app_update

/**
 * Fetches a remote directory listing. The call suspends, so it must run inside a coroutine.
 */
interface DirDownloadPort {
    
    /**
     * FTP 서버에서 원격 디렉토리의 파일 목록을 가져옵니다.
     *
     * @param hostName FTP 서버 호스트명
     * @param port FTP 서버 포트
     * @param userName FTP 서버 사용자명
     * @param password FTP 서버 비밀번호
     * @param remoteDir 원격 디렉토리 경로
     * @return 파일 목록
     * @throws Exception FTP 연결 오류
     */
    suspend fun getFiles(
        hostName: String,
        port: Int,
        userName: String,
        password: String,
        remoteDir: String
    ): List<RemoteFileInfo>
}
