/*
 * Runs file uploads through FileUploadPort on the given coroutine scope and reports each outcome
 * through MessageSender as a FileUploadServiceMessage. upload starts one job that collects the
 * port's result flow and turns its Progress, Success and Error results into matching events.
 * uploadJob is the shared state that blocks a second upload while one is active, and cancel clears
 * it.
 */
package com.alrolor.charamelmini.domain.service.file_upload

import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadResult
import com.alrolor.charamelmini.port.file_upload.FileUploadSite
import java.io.File
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class FileUploadService(
    private val scope: CoroutineScope,
    private val fileUploadPort: FileUploadPort,
    private val messageSender: MessageSender
) {

    private var uploadJob: Job? = null

    fun start() {
        scope.launch {
            Unit
        }
    }


    fun upload(file: File, info: FileUploadSite) {
        // Only one upload may run at a time; further requests are rejected
        if (uploadJob?.isActive == true) {
            messageSender.send(FileUploadServiceMessage(FileUploadServiceEvent.Rejected(file)))
            return
        }

        uploadJob = scope.launch {
            try {
                // Each result is forwarded as it arrives, so there can be many Progress events
                // before a Success or an Error.
                fileUploadPort.upload(file, info).collect {
                    when (it) {
                        is FileUploadResult.Progress -> {
                            messageSender.send(FileUploadServiceMessage(FileUploadServiceEvent.Progress(file, it.uploaded, it.total)))
                        }

                        FileUploadResult.Success -> {
                            messageSender.send(FileUploadServiceMessage(FileUploadServiceEvent.Success(file)))
                        }

                        is FileUploadResult.Error -> {
                            messageSender.send(FileUploadServiceMessage(FileUploadServiceEvent.Error(file, it.throwable)))
                        }
                    }
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                messageSender.send(FileUploadServiceMessage(FileUploadServiceEvent.Error(file, e)))
            }
        }
    }

    fun cancel() {
        uploadJob?.cancel()
        // With the reference cleared, a new upload can start at once, even before the cancelled
        // job has ended.
        uploadJob = null
    }

}
