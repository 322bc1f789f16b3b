/*
 * Captures one photo into raw, then produces output from it, and reports the result as a
 * PhotoShotMessage. If the frame file exists, raw and frame are composed into output and raw is
 * deleted. Otherwise raw is simply renamed to output. A new shoot cancels any shot still in
 * progress instead of being rejected.
 */
package com.alrolor.charamelmini.domain.service.camera

import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.camera.CameraPort
import com.alrolor.charamelmini.port.photo_frame.PhotoFramePort
import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * 사진 1장을 찍어 액자 합성까지 완료하는 통합 서비스.
 * 내부적으로 CameraPort(촬영)와 PhotoFramePort(합성)를 순서대로 호출한다.
 * 호출측은 촬영과 합성이 어떤 포트로 구현되는지 알 필요 없다.
 *
 * 액자 파일이 없으면 합성 없이 원본 촬영본(raw)의 이름을 결과물(output)로 바꾼다.
 */
class PhotoShotService(
    private val scope: CoroutineScope,
    private val cameraPort: CameraPort,
    private val photoFramePort: PhotoFramePort,
    private val messageSender: MessageSender,
) {
    private var shotJob: Job? = null

    /** @param raw 촬영 원본을 저장할 임시 파일 (합성 후 삭제됨). */
    fun shoot(raw: File, frame: File?, output: File) {
        shotJob?.cancel()
        shotJob = scope.launch {
            try {
                cameraPort.capture(raw)
                // A null frame and a frame file that does not exist are handled the same way.
                if (frame == null || !frame.exists()) {
                    // renameTo returns false on failure, and check turns that into an
                    // IllegalStateException, which is then reported as Failed.
                    check(raw.renameTo(output)) { "사진 파일 이름 변경 실패: $raw" }
                } else {
                    photoFramePort.compose(raw, frame, output)
                    raw.delete()
                }
                messageSender.send(PhotoShotMessage(PhotoShotEvent.Shot(output)))
            } catch (ce: CancellationException) {
                throw ce
            } catch (e: Exception) {
                messageSender.send(PhotoShotMessage(PhotoShotEvent.Failed(e)))
            }
        }
    }

    fun cancel() {
        shotJob?.cancel()
        shotJob = null
    }
}
