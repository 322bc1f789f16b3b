/*
 * Uploads one local file as an HTTP multipart/form-data POST (part "file") to uploadUrl, as a cold
 * flow run on the IO dispatcher. It emits Progress after each 8 KB chunk written and ends with
 * Success for a 2xx reply, or Error. The site's FTP fields do not apply: the HTTP target is the URL
 * given at construction, a setting (system property charamel.http.upload.url).
 */
package com.alrolor.charamelmini.port.file_upload

import com.alrolor.charamelmini.domain.work.photo_upload.isPhotoHttpUploadSuccess

import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class HttpFileUploadImpl(
    private val uploadUrl: String = System.getProperty("charamel.http.upload.url", "http://127.0.0.1:8780/upload"),
) : FileUploadPort {
    override fun upload(
        file: File,
        info: FileUploadSite
    ): Flow<FileUploadResult> = flow {
        val boundary = "charamel-" + System.nanoTime()
        val contentType = URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        val head = ("--$boundary\r\n" +
            "Content-Disposition: form-data; name=\"file\"; filename=\"${file.name}\"\r\n" +
            "Content-Type: $contentType\r\n\r\n").toByteArray(Charsets.UTF_8)
        val tail = "\r\n--$boundary--\r\n".toByteArray(Charsets.UTF_8)
        val connection = URL(uploadUrl).openConnection() as HttpURLConnection
        try {
            connection.connectTimeout = 10000
            connection.readTimeout = 30000
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=$boundary")
            connection.setFixedLengthStreamingMode(head.size + file.length() + tail.size)
            connection.outputStream.use { output ->
                output.write(head)
                FileInputStream(file).use { input ->
                    val buffer = ByteArray(8192)
                    var uploaded = 0L
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        output.write(buffer, 0, read)
                        uploaded += read
                        emit(FileUploadResult.Progress(uploaded, file.length()))
                    }
                }
                output.write(tail)
            }
            val statusCode = connection.responseCode
            if (isPhotoHttpUploadSuccess(statusCode)) {
                emit(FileUploadResult.Success)
            } else {
                emit(FileUploadResult.Error(IOException("HTTP 업로드 실패: $statusCode ${connection.responseMessage}")))
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            emit(FileUploadResult.Error(e))
        } finally {
            connection.disconnect()
        }
    }.flowOn(Dispatchers.IO)
}
