/*
 * Pure transitions for map upload state: each event returns a copied snapshot, and
 * mapUploadActionOf reads the snapshot with readiness each tick to pick None, Wait or Start.
 */
@file:JvmName("MapUploadSnapshotKt")

package com.alrolor.charamelmini.domain.work.map_upload

/** 현재 맵 업로드가 필요한지 판단한다. */
fun mapUploadNeeded(uploadedVersion: String?, mapVersion: String): Boolean = uploadedVersion != mapVersion

/** 업로드 상태와 준비 여부로 이번 틱의 동작을 정한다. */
fun mapUploadActionOf(
    snapshot: MapUploadSnapshot,
    ready: Boolean,
    config: MapUploadConfig,
): MapUploadAction =
    when {
        // This check comes first, so an upload that is running, not requested or not ready always
        // yields None, never Wait.
        snapshot.uploading || !snapshot.pending || !ready -> MapUploadAction.None
        // Example: failCount 1, waitSec 3 and retryWaitSec 5 give Wait; once waitSec reaches 5,
        // Start.
        snapshot.failCount > 0 && snapshot.waitSec < config.retryWaitSec -> MapUploadAction.Wait
        else -> MapUploadAction.Start
    }

/** 맵 업로드를 요청한 상태다. */
fun MapUploadSnapshot.onUploadRequested(): MapUploadSnapshot =
    copy(pending = true, failCount = 0, waitSec = 0)

/** 맵 업로드가 실제로 시작된 상태다. */
fun MapUploadSnapshot.onUploadStarted(): MapUploadSnapshot =
    copy(pending = false, uploading = true, waitSec = 0)

/** 맵 업로드 성공 상태다. */
fun MapUploadSnapshot.onUploadSucceeded(): MapUploadSnapshot =
    copy(uploading = false, failCount = 0, errorMsg = null)

/** 맵 업로드 실패 상태다. 최대 실패 횟수 전에는 재시도 가능하게 둔다. */
fun MapUploadSnapshot.onUploadFailed(
    errorMsg: String?,
    config: MapUploadConfig,
): MapUploadSnapshot {
    // pending stays true if already set; otherwise it stays true only while failures stay below
    // the limit. With maxRetryCount 3, the third failure leaves it false.
    val nextFailCount = failCount + 1
    return copy(
        pending = pending || nextFailCount < config.maxRetryCount,
        uploading = false,
        failCount = nextFailCount,
        waitSec = 0,
        errorMsg = errorMsg,
    )
}
