/*
 * Runs end to end against the app and an FTP server. It waits for the robot serial, writes a
 * 50,000-byte photo into the FTP queue folder and sends PhotoUploadCommand.Upload. It then polls
 * the server under the serial's photo folder until the file is there, compares its bytes and waits
 * for the queued file to be deleted.
 */
package com.alrolor.charamelmini.domain.work.photo_upload

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.port.file_upload.ftpRead
import com.alrolor.charamelmini.send
import org.junit.Assert.assertArrayEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** A patrol photo queued as the patrol's photo step does arrives in the server's folder of the robot. */
@RunWith(RobolectricTestRunner::class)
class PhotoUploadWorkTest {
    @Test
    fun queuedPatrolPhotoArrivesInTheServersPhotoFolder() {
        val serial = awaitApp("robot serial") { appSnapshot().robotServiceSnapshot.robotSN }
        val photoDir = File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "photo")
        // The nanoTime name keeps each run's file apart from files earlier runs left on the
        // server.
        val photo = File(photoQueueDir(photoDir, PhotoUploadMethod.Ftp).apply { mkdirs() }, "ftp-photo-${System.nanoTime()}.jpg")
        // A byte pattern (index times 7, cut to a byte) rather than zeros, so the byte-by-byte
        // comparison would catch reordered or corrupted data.
        val bytes = ByteArray(50_000) { (it * 7).toByte() }
        photo.writeBytes(bytes)
        send(PhotoUploadCommand.Upload)

        // awaitApp polls until ftpRead returns something for this path.
        val arrived = awaitApp("photo on the FTP server") { ftpRead("mini/charamel_mini/photo/$serial/${photo.name}") }
        assertArrayEquals(bytes, arrived)
        awaitApp("queue emptied") { true.takeIf { !photo.exists() } }
    }
}
