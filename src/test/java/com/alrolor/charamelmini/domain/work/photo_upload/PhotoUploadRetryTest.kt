/*
 * Drives PhotoUploadWork directly with a fake upload port and a MessageSender that queues what the
 * work sends. deliver() hands one message to the work, then feeds it every queued result until
 * none remain, as the actor would. Ticks run out the retry waits. serverUp decides each fake
 * upload's result, and sent records the remote path of each attempt.
 */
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
 * A failed photo upload keeps the photo and is tried again after the retry wait, up to the retry
 * limit; an upload command starts over; the photo leaves the queue once sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PhotoUploadRetryTest {
    /**
     * A store of its own, read through appSnapshotSf for the photo upload snapshot.
     */
    private val store = AppStoreImpl()
    private val results = ArrayDeque<Message>()
    private var serverUp = false
    private val sent = mutableListOf<String>()
    /**
     * The path is recorded when upload() is called, and the result is chosen by serverUp at that
     * moment.
     */
    private val ftp = object : FileUploadPort {
        override fun upload(file: File, info: FileUploadSite) = flowOf(
            if (serverUp) FileUploadResult.Success else FileUploadResult.Error(IOException("down"))
        ).also { sent += "${info.remoteDir}/${file.name}" }
    }
    private val context = RuntimeEnvironment.getApplication()
    /**
     * The same fake serves as both upload ports. The retry limit is three, with a wait of ten.
     */
    private val work = PhotoUploadWork(
        store, CoroutineScope(Dispatchers.Unconfined), ftp, ftp, context, FileUploadSite(remoteDir = "photo"),
        PhotoUploadStateWriterImpl(store), PhotoUploadConfig(maxRetryCount = 3, retryWaitSec = 10),
        object : MessageSender { override fun send(message: Message) { results += message } },
    )

    /** A message as the actor hands it on, then the upload results it made. */
    private fun deliver(message: Message) {
        work.onMessage(message)
        // Results are taken oldest first, and handling one may queue more. The loop runs until the
        // queue is empty.
        while (results.isNotEmpty()) work.onMessage(results.removeFirst())
    }

    private fun ticks(count: Int) = repeat(count) { deliver(AppControlWorkEvent.Tick) }

    @Test
    fun failedUploadsAreRetriedAfterTheirWaitUpToTheLimitAndTheCommandStartsOver() {
        val queue = photoQueueDir(File(context.getExternalFilesDir(null), "photo"), PhotoUploadMethod.Ftp)
        val photo = File(queue.apply { mkdirs() }, "p.jpg").apply { writeText("jpeg") }
        // Without the robot's serial there is no folder to send to.
        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(listOf<String>(), sent)
        assertEquals(1, store.appSnapshotSf.value.photoUploadSnapshot.retry)

        // With serial SN1, the remote path becomes photo/SN1/p.jpg.
        store.updateAppSnapshot { it.copy(robotServiceSnapshot = it.robotServiceSnapshot.copy(robotSN = "SN1")) }
        // A new Upload command starts over despite the earlier failure, and the next tick sends.
        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(listOf("photo/SN1/p.jpg"), sent)
        // After each failure, ten ticks send nothing and the eleventh tries again. Two rounds
        // bring the total to three attempts.
        repeat(2) {
            ticks(10)
            assertEquals(it + 1, sent.size)
            ticks(1)
            assertEquals(it + 2, sent.size)
        }
        // The error message is the failed upload's IOException message.
        assertEquals("down", store.appSnapshotSf.value.photoUploadSnapshot.errorMsg)
        // Three attempts reach the limit, so forty more ticks send nothing and the photo stays on
        // disk.
        ticks(40)
        assertEquals(3, sent.size)
        assertTrue(photo.exists())

        serverUp = true
        // With the server up, a fresh command tries once more. Success takes the photo out of the
        // queue folder.
        deliver(PhotoUploadCommand.Upload)
        ticks(1)
        assertEquals(4, sent.size)
        assertFalse(photo.exists())
    }
}
