package com.alrolor.charamelmini.port.file_upload

import java.io.File

import kotlinx.coroutines.flow.Flow

/**
 * 파일 업로드 포트 인터페이스.
 * FTP, HTTP 등 업로드 방식에 독립적으로 외부 모듈과 통신하기 위한 추상화.
 */
interface FileUploadPort {
    /**
     * 파일을 지정된 사이트로 업로드하고, 업로드 진행상황/결과를 Flow로 반환합니다.
     * @param file 업로드할 파일
     * @param info 업로드 대상 서버 정보
     */
    fun upload(file: File, info: FileUploadSite): Flow<FileUploadResult>
}
