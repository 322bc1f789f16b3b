package com.alrolor.charamelmini.domain.work.photo_upload

import android.app.Application
import com.alrolor.charamelmini.app.data.domain.AppStoreImpl
import com.alrolor.charamelmini.core.message.Message
import com.alrolor.charamelmini.core.message.MessageSender
import com.alrolor.charamelmini.domain.app_control.AppControlWorkEvent
import com.alrolor.charamelmini.port.file_upload.FileUploadPort
import com.alrolor.charamelmini.port.file_upload.FileUploadResult
import com.alrolor.charamelmini.port.file_upload.FileUploadSite
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException

/**
 * PhotoUploadWork's retries: a failed upload keeps the photo and tries again after the retry wait,
 * up to the retry limit; an upload command starts over; a photo leaves the queue only once sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoUploadRetryTest {
    private val store = AppStoreImpl()
    private val results = ArrayDeque<Message>()
    private var serverUp = false
    private val sent = mutableListOf<String>()
    private val ftp = object : FileUploadPort {
        override fun upload(file: File, info: FileUploadSite): Flow<FileUploadResult> {
            sent += "${info.remoteDir}/${file.name}"
            return flowOf(if (serverUp) FileUploadResult.Success else FileUploadResult.Error(IOException("down")))
        }
    }
    private val work = PhotoUploadWork(
        appStore = store,
        scope = CoroutineScope(Dispatchers.Unconfined),
        ftpUploadPort = ftp,
        httpUploadPort = ftp,
        context = RuntimeEnvironment.getApplication(),
        fileUploadInfo = FileUploadSite(remoteDir = "photo"),
        stateWriter = PhotoUploadStateWriterImpl(store),
        config = PhotoUploadConfig(maxRetryCount = 3, retryWaitSec = 10),
        messageSender = object : MessageSender {
            override fun send(message: Message) { results += message }
        },
    )

    /** One message as the actor hands it on, then the upload results it made. */
    private fun deliver(message: Message) {
        work.onMessage(message)
        while (results.isNotEmpty()) work.onMessage(results.removeFirst())
    }

    private fun ticks(count: Int) = repeat(count) { deliver(AppControlWorkEvent.Tick) }

    @Test
    fun failedUploadsAreRetriedAfterTheirWaitUpToTheLimitAndTheCommandStartsOver() {
        val photo = File(photoQueueDir(File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo"), PhotoUploadMethod.Ftp).apply { mkdirs() }, "p.jpg")
        photo.writeText("jpeg")

        // Without the robot's serial there is no folder to send to.
        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(emptyList<String>(), sent)
        assertEquals(1, store.appSnapshotSf.value.photoUploadSnapshot.retry)
        store.updateAppSnapshot { it.copy(robotServiceSnapshot = it.robotServiceSnapshot.copy(robotSN = "SN1")) }

        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(listOf("photo/SN1/p.jpg"), sent)
        repeat(2) { attempt ->
            ticks(10)
            assertEquals(attempt + 1, sent.size)
            ticks(1)
            assertEquals(attempt + 2, sent.size)
        }
        val failed = store.appSnapshotSf.value.photoUploadSnapshot
        assertEquals(3, failed.retry)
        assertEquals("down", failed.errorMsg)
        ticks(40)
        assertEquals(3, sent.size)
        assertTrue(photo.exists())

        serverUp = true
        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(4, sent.size)
        assertFalse(photo.exists())
        assertEquals(PhotoUploadState.Idle, store.appSnapshotSf.value.photoUploadSnapshot.state)
    }
}
