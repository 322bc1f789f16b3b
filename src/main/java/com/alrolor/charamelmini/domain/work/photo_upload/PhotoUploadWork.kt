/*
 * Uploads queued photo files from the app's external "photo" directory, driven by a tick-based
 * state machine. onMessage routes each message by the current photoUploadSnapshot state. In the
 * Idle state, Tick messages decide whether to launch an upload coroutine. In the Uploading state,
 * the coroutine's result message is applied through stateWriter and the state returns to Idle. The
 * coroutine never writes state itself; it reports back through messageSender. The HTTP queue is
 * drained before the FTP queue, and a file is deleted only after its upload succeeds.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

import android.content.Context
import android.util.Log

import com.alrolor.charamelmini.app.data.domain.AppStore
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageReceiver
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadResult
import com.alrolor.charamelmini.port.file_upload.FileUploadSite

import java.io.File
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.fold
import kotlinx.coroutines.launch

class PhotoUploadWork(
    private val appStore: AppStore,
    private val scope: CoroutineScope,
    private val ftpUploadPort: FileUploadPort,
    private val httpUploadPort: FileUploadPort,
    private val context: Context,
    private val fileUploadInfo: FileUploadSite,
    private val stateWriter: PhotoUploadStateWriter,
    private val config: PhotoUploadConfig,
    private val messageSender: MessageSender,
) : MessageReceiver {

    companion object {
        private const val TAG = "PhotoUploadWork"
    }

    /**
     * Holds the running upload coroutine so startUploading can refuse to launch a second one while
     * it is active.
     */
    private var uploadJob: Job? = null

    /**
     * Construction throws IllegalArgumentException if getExternalFilesDir returns null, for
     * example when external storage is unavailable.
     */
    private val photoDir: File = File(
        requireNotNull(context.getExternalFilesDir(null)),
        "photo"
    )

    override fun onMessage(message: Message) {
        // A command sets the request flag and clears the retry counters before the state dispatch
        // below, so the next Idle tick uploads at once, whatever earlier failures occurred.
        if (message is PhotoUploadCommand) {
            stateWriter.updatePhotoUploadRequest(true)
            stateWriter.resetPhotoUploadRetry()
        }

        val snapshot = appStore.appSnapshotSf.value.photoUploadSnapshot
        when (snapshot.state) {
            is PhotoUploadState.Idle -> onIdleStateMessage(message)
            is PhotoUploadState.Uploading -> onUploadingStateMessage(message)
        }
    }

    private fun onIdleStateMessage(message: Message) {
        if (message is AppControlWorkEvent.Tick) {
            val snapshot = appStore.appSnapshotSf.value.photoUploadSnapshot

            // An explicit request always wins. Otherwise each Tick adds to retrySec until it
            // reaches retryWaitSec, and then an upload starts. Example: with retryWaitSec 10 and
            // retry 1 below maxRetryCount 3, the tenth waiting tick triggers the next attempt.
            // Once retry reaches maxRetryCount, ticks do nothing until a PhotoUploadCommand
            // arrives.
            if (snapshot.isRequest) {
                startUploading()
            } else {
                if (snapshot.retry < config.maxRetryCount) {
                    if (snapshot.retrySec >= config.retryWaitSec) {
                        startUploading()
                    } else {
                        stateWriter.increasePhotoUploadRetrySec()
                    }
                }
            }
        }
    }

    private fun onUploadingStateMessage(message: Message) {
        when (message) {
            is PhotoUploadJobResult.NoFiles -> {
                stateWriter.resetPhotoUploadRetry()
                stateWriter.updatePhotoUploadIdle()
            }

            is PhotoUploadJobResult.Uploaded -> {
                stateWriter.updateErrorMsg(null)
                stateWriter.updatePhotoUploadIdle()
            }

            is PhotoUploadJobResult.Failed -> {
                // The retry count is raised before returning to Idle, so the retry wait and limit
                // above apply to the next attempt.
                stateWriter.increasePhotoUploadRetry()
                stateWriter.updateErrorMsg(message.errorMsg)
                stateWriter.updatePhotoUploadIdle()
            }

            is PhotoUploadJobResult.Cancelled -> {
                stateWriter.updatePhotoUploadIdle()
            }
        }
    }

    private fun startUploading() {
        if (uploadJob?.isActive == true) return

        // The state becomes Uploading before launch, so later Ticks reach onUploadingStateMessage,
        // where they are ignored.
        stateWriter.updatePhotoUploadUploading()
        stateWriter.updatePhotoUploadRequest(false)

        uploadJob = scope.launch {
            val result = try {
                uploadAll()
            } catch (e: CancellationException) {
                messageSender.send(PhotoUploadJobResult.Cancelled)
                throw e
            } catch (e: Exception) {
                PhotoUploadJobResult.Failed(e.message)
            }
            messageSender.send(result)
        }
    }

    private suspend fun uploadAll(): PhotoUploadJobResult {
        // Loose files in photoDir join the FTP queue first, so they are uploaded in this same
        // pass.
        moveLegacyFilesToFtpQueue()

        var didUpload = false
        var firstError: String? = null

        // A failing queue does not stop the other queue, and only the first error is kept.
        // Example: if HTTP fails with "A" and FTP with "B", the result is Failed("A"). didUpload
        // means files were found, even if they failed.
        listOf(PhotoUploadMethod.Http, PhotoUploadMethod.Ftp).forEach { method ->
            val files = photoDir.resolve(photoQueueDirName(method)).listFiles()
                ?.filter { it.isFile }
                .orEmpty()

            // A missing queue directory makes listFiles return null, which becomes an empty list,
            // and the queue is skipped.
            if (files.isEmpty()) return@forEach

            didUpload = true
            val error = uploadQueue(method, files)
            if (error != null && firstError == null) {
                firstError = error
            }
        }

        return when {
            firstError != null -> PhotoUploadJobResult.Failed(firstError)
            didUpload -> PhotoUploadJobResult.Uploaded
            else -> PhotoUploadJobResult.NoFiles
        }
    }

    private fun moveLegacyFilesToFtpQueue() {
        val legacyFiles = photoDir.listFiles()
            ?.filter { it.isFile }
            .orEmpty()

        if (legacyFiles.isEmpty()) return

        val ftpDir = photoDir.resolve(photoQueueDirName(PhotoUploadMethod.Ftp))
        ftpDir.mkdirs()

        legacyFiles.forEach { file ->
            val moved = file.renameTo(File(ftpDir, file.name))
            // A file that fails to move stays in photoDir, so the next pass tries to move it
            // again.
            if (!moved) {
                Log.e(TAG, "이전 사진 이동 실패: ${file.name}")
            }
        }
    }

    private suspend fun uploadQueue(
        method: PhotoUploadMethod,
        files: List<File>,
    ): String? {
        // FTP uploads go to a directory built from the base remoteDir and the robot serial.
        // Without a serial, the whole FTP queue stays in place and an error is returned.
        val (port, site) = when (method) {
            PhotoUploadMethod.Http -> httpUploadPort to fileUploadInfo
            PhotoUploadMethod.Ftp -> {
                val robotSn = appStore.appSnapshotSf.value.robotServiceSnapshot.robotSN
                if (robotSn.isNullOrBlank()) {
                    return "로봇 시리얼을 아직 몰라 FTP 사진 폴더를 정할 수 없습니다."
                }

                ftpUploadPort to fileUploadInfo.copy(
                    remoteDir = photoFtpRemoteDir(
                        fileUploadInfo.remoteDir,
                        robotSn,
                    )
                )
            }
        }

        // Files are uploaded one at a time. The first Error stops this queue and leaves the
        // remaining files for a later retry. uploadFile only returns Success or Error, so the
        // Progress branch stays empty.
        files.forEach { file ->
            Log.i(TAG, "사진 업로드 시작($method): ${file.name}")
            when (val result = uploadFile(port, site, file)) {
                is FileUploadResult.Progress -> { }
                is FileUploadResult.Success -> {
                    Log.i(TAG, "사진 업로드 완료($method): ${file.name}")
                    file.delete()
                }

                is FileUploadResult.Error -> {
                    Log.e(TAG, "사진 업로드 실패($method): ${file.name}", result.throwable)
                    return result.throwable.message ?: "$method 업로드 실패"
                }
            }
        }

        return null
    }

    /**
     * 업로드 흐름을 수집하여 진행상태는 건너뛰고 마지막 성공 또는 에러 결과를 반환합니다.
     */
    private suspend fun uploadFile(
        fileUploadPort: FileUploadPort,
        site: FileUploadSite,
        file: File,
    ): FileUploadResult {
        // The fold starts at null and keeps the latest Success or Error. Example: Progress,
        // Progress, Success yields Success. A flow with only Progress values, or no values at all,
        // leaves null, and error() then throws; startUploading turns that into Failed.
        val uploadResult = fileUploadPort.upload(file, site).fold<FileUploadResult, FileUploadResult?>(null) { result, next ->
            when (next) {
                is FileUploadResult.Progress -> result
                FileUploadResult.Success,
                is FileUploadResult.Error -> next
            }
        }

        return uploadResult ?: error("파일 업로드 결과가 없습니다.")
    }
}
