/*
 * Runs photo capture and preview through the camera port on the given scope, and reports each
 * capture's outcome as a CameraServiceMessage. Only one capture is tracked at a time, and a
 * request made while it is active is answered with Rejected. Preview has its own job, which is
 * restarted on each start.
 */
package com.alrolor.charamelmini.domain.service.camera

import android.util.Log
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.camera.CameraPort
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [CameraPort]를 감싸는 카메라 서비스. 사진 촬영, 미리보기, 이벤트 보고.
 * 촬영 중에 들어온 촬영 요청은 거부된다.
 */
class CameraService(
    private val scope: CoroutineScope,
    private val cameraPort: CameraPort,
    private val messageSender: MessageSender,
) {
    /**
     * This is not cleared when a capture finishes, so the isActive check, not a null check,
     * decides whether a new capture may start.
     */
    private var captureJob: Job? = null

    fun capture(file: File) {
        if (captureJob?.isActive == true) {
            messageSender.send(CameraServiceMessage(CameraServiceEvent.Rejected))
            return
        }
        // The result arrives only as a message: Captured with the same file on success, or Failed
        // with the thrown exception.
        captureJob = scope.launch {
            try {
                cameraPort.capture(file)
                messageSender.send(CameraServiceMessage(CameraServiceEvent.Captured(file)))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageSender.send(CameraServiceMessage(CameraServiceEvent.Failed(e)))
            }
        }
    }

    fun cancel() {
        captureJob?.cancel()
        captureJob = null
    }

    private var previewJob: Job? = null

    fun startPreview() {
        // Any earlier preview start still running is cancelled, so repeated calls leave at most
        // one preview job.
        previewJob?.cancel()
        previewJob = scope.launch {
            try {
                cameraPort.startPreview()
            } catch (e: Exception) {
                Log.w("CameraService", "미리보기 시작 실패", e)
            }
        }
    }

    fun stopPreview() {
        previewJob?.cancel()
        previewJob = null
        // The port is told to stop even if no preview was ever started.
        cameraPort.stopPreview()
    }
}
