/*
 * Runs the photo step at a patrol POI, driven by tick events and camera service messages. Each
 * tick first counts down a settle period. When that period reaches zero, the camera captures to a
 * file named from the robot map, POI, serial number and the current time. Ticks then count down
 * the waiting time, and when it expires control returns to BasicMovingState.next for the following
 * POI. When a capture succeeds, captured files are moved into upload queues and an upload command
 * is sent. Failures and rejections are only logged, and the countdown continues regardless.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.state

import android.content.Context
import android.util.Log
import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.domain.app_phase.operating.mode.modeDataOrNull
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolState
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.basic.BasicPatrolStateWriter
import com.alrolor.charamelmini.domain.app_phase.operating.mode.patrol.settleAfterTick
import com.alrolor.charamelmini.domain.service.camera.CameraService
import com.alrolor.charamelmini.domain.service.camera.CameraServiceEvent
import com.alrolor.charamelmini.domain.service.camera.CameraServiceMessage
import com.alrolor.charamelmini.domain.work.photo_upload.PhotoUploadCommand
import com.alrolor.charamelmini.domain.work.photo_upload.moveCapturedPhotosToQueues
import com.alrolor.charamelmini.domain.work.photo_upload.photoCaptureDir
import com.alrolor.charamelmini.domain.work.photo_upload.photoFileName
import com.alrolor.charamelmini.domain.work.photo_upload.photoUploadMethodFor
import java.io.File
import java.time.LocalDateTime
import java.time.ZoneId

class BasicTakePhotoState(
    private val context: Context,
    private val appStore: AppStore,
    private val basicPatrolStateWriter: BasicPatrolStateWriter,
    private val basicMovingState: BasicMovingState,
    private val cameraService: CameraService,
    private val messageSender: MessageSender,
    private val photoHttpSiteCodes: List<String>,
) {
    fun enter(state: BasicPatrolState.TakePhoto) = Unit

    /**
     * Skips the capture silently when the mode is not Patrol or the index has no POI.
     */
    private fun capture(index: Int) {
        val modeData = appStore.modeDataOrNull() as? ModeData.Patrol ?: return
        val poi = modeData.poiDataList.getOrNull(index) ?: return
        val file = createPhotoFile(poiName = poi.name)
        Log.i(TAG, "사진 촬영 시작: ${file.name}")
        cameraService.capture(file)
    }

    fun exit(state: BasicPatrolState.TakePhoto) = Unit

    /**
     * Returns true for the tick and camera messages consumed here, and false for everything else.
     */
    fun onStateMessage(state: BasicPatrolState.TakePhoto, message: Message): Boolean {
        return when (message) {
            is AppControlWorkEvent.Tick -> {
                onTick(state = state)
                true
            }

            is CameraServiceMessage -> {
                onCameraEvent(event = message.event)
                true
            }

            else -> false
        }
    }

    /**
     * The settle phase and the waiting phase never overlap: while settleSec is positive,
     * waitingSec is written back unchanged.
     */
    private fun onTick(state: BasicPatrolState.TakePhoto) {
        // Wait for the robot to settle before capturing, then count down the waiting time.
        if (state.settleSec > 0) {
            val nextSettleSec = settleAfterTick(state.settleSec)
            basicPatrolStateWriter.updateTakePhotoState(
                index = state.index,
                settleSec = nextSettleSec,
                waitingSec = state.waitingSec,
            )
            // Capture fires only on the tick where settling reaches exactly zero, so each POI gets
            // one capture request.
            if (nextSettleSec == 0) capture(index = state.index)
            return
        }

        // The waiting countdown starts on the tick after capture. With waitingSec 2, the next tick
        // writes 1 and the tick after calls next. A waitingSec of 0 or less moves on at the first
        // post-settle tick.
        val nextWait = state.waitingSec - 1
        if (nextWait <= 0) {
            basicMovingState.next(index = state.index)
        } else {
            basicPatrolStateWriter.updateTakePhotoState(
                index = state.index,
                settleSec = 0,
                waitingSec = nextWait,
            )
        }
    }

    /**
     * The outcome of the camera does not change the patrol state; advancing depends only on the
     * tick countdown.
     */
    private fun onCameraEvent(event: CameraServiceEvent) {
        when (event) {
            is CameraServiceEvent.Captured -> {
                Log.i(TAG, "사진 촬영 완료: ${event.file.name}")
                // Captured files are moved into their queues before the Upload command is sent.
                moveToQueues()
                messageSender.send(PhotoUploadCommand.Upload)
            }

            is CameraServiceEvent.Failed -> {
                Log.e(TAG, "사진 촬영 실패", event.throwable)
            }

            CameraServiceEvent.Rejected -> {
                Log.w(TAG, "사진 촬영 거절: 이전 촬영 진행 중")
            }
        }
    }

    /**
     * A missing map name or serial number is replaced by "unknown". The map name also selects the
     * upload method, and that method decides both the file name format and the capture
     * subdirectory.
     */
    private fun createPhotoFile(poiName: String): File {
        val snapshot = appStore.appSnapshotSf.value.robotServiceSnapshot
        val mapName = snapshot.robotMap?.name ?: UNKNOWN
        val uploadMethod = photoUploadMethodFor(mapName, httpSiteCodes = photoHttpSiteCodes)
        val fileName = photoFileName(
            uploadMethod,
            mapName,
            poiName,
            snapshot.robotSN ?: UNKNOWN,
            LocalDateTime.now(ZoneId.of("Asia/Seoul")),
        )
        val captureDir = photoCaptureDir(photoDir(), method = uploadMethod)
        // Creates the capture directory on demand before the camera writes into it.
        if (!captureDir.exists()) captureDir.mkdirs()
        return File(captureDir, fileName)
    }

    private fun moveToQueues() {
        // Each returned pair names a file that could not be queued, together with its target; such
        // files are only logged.
        moveCapturedPhotosToQueues(photoDir()).forEach { (name, target) ->
            Log.e(TAG, "사진을 대기 폴더에 넣지 못함: $name → $target")
        }
    }

    /**
     * Throws IllegalArgumentException when getExternalFilesDir returns null, for example when
     * external storage is unavailable.
     */
    private fun photoDir(): File = File(
        requireNotNull(context.getExternalFilesDir(null)),
        "photo",
    )

    companion object {
        private const val TAG = "BasicTakePhotoState"
        private const val UNKNOWN = "unknown"
    }
}
