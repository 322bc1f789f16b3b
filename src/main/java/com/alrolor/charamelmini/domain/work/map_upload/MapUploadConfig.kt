package com.alrolor.charamelmini.domain.work.map_upload

/**
 * 맵 업로드 설정 값.
 *
 * @param maxRetryCount 최대 실패 횟수. 도달하면 더 이상 재시도하지 않는다.
 * @param retryWaitSec 실패 후 재시도까지 기다릴 초.
 * @param remoteDir 원격 저장 디렉토리.
 */
data class MapUploadConfig(
    val maxRetryCount: Int,
    val retryWaitSec: Int,
    val remoteDir: String,
)
