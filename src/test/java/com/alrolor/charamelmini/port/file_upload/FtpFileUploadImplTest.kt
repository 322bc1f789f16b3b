package com.alrolor.charamelmini.port.file_upload

import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File
import java.net.ServerSocket

class FtpFileUploadImplTest {
    private val file = File.createTempFile("ftp-upload", ".bin").apply { writeBytes(ByteArray(20_000) { it.toByte() }); deleteOnExit() }
    private fun upload(site: FileUploadSite) = runBlocking { FtpFileUploadImpl().upload(file, site).toList() }

    @Test
    fun anUploadMakesTheMissingFoldersAndReportsItsProgress() {
        val dir = "mini/charamel_mini/test-ftp-${System.nanoTime()}/a/b"
        val results = upload(FileUploadSite(remoteDir = "/$dir/"))
        assertEquals(
            listOf(8192L, 16384L, 20000L).map { FileUploadResult.Progress(it, 20000) } + FileUploadResult.Success,
            results,
        )
        assertArrayEquals(file.readBytes(), ftpRead("$dir/${file.name}"))
    }

    @Test
    fun aRefusedLoginOrAMissingServerEndsTheUploadInAnError() {
        val refused = upload(FileUploadSite(password = "wrong", remoteDir = "x"))
        assertTrue(refused.toString(), refused.single() is FileUploadResult.Error)
        val closedPort = ServerSocket(0).use { it.localPort }
        val missing = upload(FileUploadSite(port = closedPort, remoteDir = "x"))
        assertTrue(missing.toString(), missing.single() is FileUploadResult.Error)
    }
}
