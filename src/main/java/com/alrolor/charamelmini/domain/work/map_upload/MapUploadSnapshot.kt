package com.alrolor.charamelmini.domain.work.map_upload

/**
 * 맵 업로드 상태.
 *
 * @param pending 업로드 트리거가 들어와 시작 대기 중인지 여부.
 * @param uploading 업로드 진행 중인지 여부.
 * @param failCount 연속 실패 횟수. 성공 시 0으로 초기화된다.
 * @param waitSec 재시도 대기 누적 초.
 * @param errorMsg 마지막 실패 사유.
 */
data class MapUploadSnapshot(
    val pending: Boolean,
    val uploading: Boolean,
    val failCount: Int,
    val waitSec: Int,
    val errorMsg: String?,
)
