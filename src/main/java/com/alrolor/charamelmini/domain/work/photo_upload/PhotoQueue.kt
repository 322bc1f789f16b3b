/*
 * Moves each captured photo from a per-method capture folder into every queue folder that
 * photoUploadTargets lists for its method, all under one photo root. For every extra target,
 * moveCapturedPhotoToQueues copies the file into that target's capture folder and renames the copy
 * into its queue. The original is renamed into the first target's queue only after that, so it
 * still exists while the copies are made. moveCapturedPhotosToQueues repeats this for every file
 * still left in the capture folders.
 */
@file:JvmName("PhotoQueueKt")

package com.alrolor.charamelmini.domain.work.photo_upload

import java.io.File

/**
 * 촬영된 사진을 업로드 대기 큐로 옮기기 전에 담아두는 중간 디렉토리.
 */
private const val PHOTO_CAPTURE_DIR_NAME = "capture"

/**
 * Capture folders sit under photoDir/capture, for example capture/http, so they stay apart from
 * the queue folders photoDir/http and photoDir/ftp.
 */
fun photoCaptureDir(photoDir: File, method: PhotoUploadMethod): File =
    File(File(photoDir, PHOTO_CAPTURE_DIR_NAME), photoQueueDirName(method))

fun photoQueueDir(photoDir: File, method: PhotoUploadMethod): File =
    File(photoDir, photoQueueDirName(method))

/**
 * 촬영된 사진을 업로드 대기 큐로 보낸다.
 * 첫 번째 타겟의 큐에는 원본을 그대로 옮기고, 나머지 타겟의 큐에는 복사본을 먼저 만들어 옮긴다.
 *
 * @return 큐로 옮기지 못한 타겟 목록.
 */
fun moveCapturedPhotoToQueues(
    photoDir: File,
    method: PhotoUploadMethod,
    file: File,
): List<PhotoUploadMethod> {
    val targets = photoUploadTargets(method)
    val failed = mutableListOf<PhotoUploadMethod>()

    // 첫 번째 타겟을 제외한 나머지 타겟용 복사본을 만들어 각 큐로 옮긴다.
    targets.drop(1).forEach { target ->
        val backupFile = File(photoCaptureDir(photoDir, target), file.name)
        // Any exception from mkdirs, copyTo or renameTo fails this target only, and the loop goes
        // on to the other targets.
        val moved =
            try {
                backupFile.parentFile?.mkdirs()
                file.copyTo(backupFile, overwrite = true)
                moveInto(photoQueueDir(photoDir, target), backupFile)
            } catch (e: Exception) {
                false
            }
        if (!moved) {
            runCatching { backupFile.delete() } // 부분적으로 남은 복사본 정리
            failed.add(target)
        }
    }

    // This runs last because the original is gone after the rename. For Ftp the target list holds
    // only Ftp, so drop(1) is empty and this is the only move.
    if (!moveInto(photoQueueDir(photoDir, targets.first()), file)) failed.add(targets.first())
    return failed
}

/**
 * capture 하위에 남아 있는 모든 사진을 method 별 대기 큐로 옮긴다.
 *
 * @return 큐로 옮기지 못한 파일 이름과 타겟 쌍 목록
 */
fun moveCapturedPhotosToQueues(photoDir: File): List<Pair<String, PhotoUploadMethod>> {
    val failed = mutableListOf<Pair<String, PhotoUploadMethod>>()
    listOf(PhotoUploadMethod.Http, PhotoUploadMethod.Ftp).forEach { method ->
        photoCaptureDir(photoDir, method)
            .listFiles()
            ?.filter { it.isFile }
            ?.forEach { file ->
                failed.addAll(moveCapturedPhotoToQueues(photoDir, method, file).map { file.name to it })
            }
    }
    return failed
}

private fun moveInto(
    dir: File,
    file: File,
): Boolean =
    try {
        dir.mkdirs()
        file.renameTo(File(dir, file.name))
    } catch (e: Exception) {
        false
    }
