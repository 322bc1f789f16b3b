/*
 * Uploads one local file over FTP as a cold flow run on the IO dispatcher. Each collection
 * connects, logs in, enters passive binary mode, moves into or builds the remote directory, then
 * streams the file in 8 KB chunks. It emits Progress after each chunk and ends with Success or
 * Error, closing the connection in finally.
 */
package com.alrolor.charamelmini.port.file_upload

import java.io.File
import java.io.FileInputStream

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient

class FtpFileUploadImpl : FileUploadPort {
    override fun upload(
        file: File,
        info: FileUploadSite
    ): Flow<FileUploadResult> = flow {
        val ftp = FTPClient().apply {
            connectTimeout = 10000
            defaultTimeout = 10000
            controlEncoding = "utf-8"
        }
        try {
            ftp.connect(info.hostName, info.port)
            // Set after connect, because this timeout applies to the already open control socket.
            ftp.soTimeout = 30000
            if (!ftp.login(info.userName, info.password)) throw IllegalStateException("FTP 로그인 실패")
            ftp.enterLocalPassiveMode()
            ftp.setFileType(FTP.BINARY_FILE_TYPE)
            // Tries the whole path in one step first and only walks segment by segment when that
            // fails.
            if (!ftp.changeWorkingDirectory(info.remoteDir)) {
                changeOrCreateDirectory(ftp, info.remoteDir)
            }
            val input = FileInputStream(file)
            input.use {
                // Null means the server refused to open the data transfer.
                val output = ftp.storeFileStream(file.name) ?: throw IllegalStateException("FTP 업로드 스트림 생성 실패")
                output.use {
                    val buffer = ByteArray(8192)
                    var uploaded = 0L
                    var read: Int
                    while (input.read(buffer).also { read = it } != -1) {
                        it.write(buffer, 0, read)
                        uploaded += read
                        // For a 20000-byte file this emits 8192, 16384, then 20000 against a total
                        // of 20000.
                        emit(FileUploadResult.Progress(uploaded, file.length()))
                    }
                }
            }
            // Runs after the output stream is closed so the server's final transfer reply is read.
            if (!ftp.completePendingCommand()) throw IllegalStateException("FTP 업로드 완료 실패")
            emit(FileUploadResult.Success)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Failures reach collectors as a value rather than an exception.
            emit(FileUploadResult.Error(e))
        } finally {
            if (ftp.isConnected) {
                // Cleanup errors are swallowed so they cannot replace the emitted result.
                runCatching { ftp.logout() }
                runCatching { ftp.disconnect() }
            }
        }
    }.flowOn(Dispatchers.IO)

    // 경로를 '/' 단위로 나눠 한 단계씩 이동하며, 없는 디렉터리는 생성한다
    private fun changeOrCreateDirectory(
        ftp: FTPClient, 
        remoteDir: String
    ) {
        // For example, "/a//b/" becomes ["a", "b"], so the walk is relative to the current
        // directory.
        val dirs = remoteDir
            .split('/')
            .filter(String::isNotEmpty)
        dirs.forEach { dir ->
            if (!ftp.changeWorkingDirectory(dir)) {
                // The result is ignored, and success is judged by whether the next change
                // succeeds.
                ftp.makeDirectory(dir)
                if (!ftp.changeWorkingDirectory(dir)) {
                    throw IllegalStateException("FTP 디렉터리 이동 실패: $remoteDir")
                }
            }
        }
    }
}
