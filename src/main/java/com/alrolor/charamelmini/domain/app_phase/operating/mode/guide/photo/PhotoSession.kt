/*
 * Handles the camera and file side of the photo guide around one scratch directory: startShooting
 * clears it and starts preview, each shoot writes into it, and stopShooting or end halts the
 * camera, with end also deleting the directory. Frame paths resolve relative to contentsDir.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import com.alrolor.charamelmini.domain.service.camera.CameraService
import com.alrolor.charamelmini.domain.service.camera.PhotoShotService
import java.io.File

/**
 * 사진 가이드의 카메라·사진 I/O를 캡슐화한다.
 *
 * 임시 폴더([sessionDir])는 [startShooting]에서 새로 만들어지고 [end]에서 삭제된다.
 */
class PhotoSession(
    private val sessionDir: File,
    private val contentsDir: File,
    private val cameraService: CameraService,
    private val photoShotService: PhotoShotService,
) {

    /** 임시 폴더를 비우고 카메라 프리뷰를 시작한다. */
    fun startShooting() {
        // Deleting before mkdirs drops leftover shots from an earlier session.
        sessionDir.deleteRecursively()
        sessionDir.mkdirs()
        cameraService.startPreview()
    }

    /**
     * 한 장을 촬영한다. 원본은 raw_ 파일로, 결과는 [photoShotFileName] 이름으로 [sessionDir]에 저장되며,
     * [framePath]가 있으면 [contentsDir] 아래의 프레임 파일을 함께 넘긴다.
     */
    fun shoot(framePath: String?) {
        // Using one timestamp for both names pairs each raw file with its result.
        val timestamp = System.currentTimeMillis()
        val rawFile = File(sessionDir, "raw_${timestamp}.jpg")
        val frameFile = framePath?.let { File(contentsDir, it) }
        photoShotService.shoot(rawFile, frameFile, File(sessionDir, photoShotFileName(timestamp)))
    }

    /** 진행 중인 촬영을 취소하고 카메라 프리뷰를 중단한다. */
    fun stopShooting() {
        photoShotService.cancel()
        cameraService.stopPreview()
    }

    /** 촬영을 중단하고 임시 폴더를 정리한다. */
    fun end() {
        stopShooting()
        sessionDir.deleteRecursively()
    }

    /** 임시 폴더가 남아 있는지. */
    fun hasFiles(): Boolean = sessionDir.exists()
}
