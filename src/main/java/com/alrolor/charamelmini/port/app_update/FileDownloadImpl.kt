/*
 * Downloads one remote file over FTP into a local file on the IO dispatcher, and throws
 * IOException whenever a protocol step or size check fails. A single FTPClient goes through these
 * steps in order: connect, login, passive binary setup, listing the path for its size, streaming
 * the data, then completePendingCommand. The data stream must be closed before the final transfer
 * reply can be read. Success requires the counted, saved and listed sizes to match, and the
 * finally block always drops the connection.
 */
package com.alrolor.charamelmini.port.app_update

import android.util.Log
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.apache.commons.net.ProtocolCommandEvent
import org.apache.commons.net.ProtocolCommandListener
import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import org.apache.commons.net.ftp.FTPReply

class FileDownloadImpl : FileDownloadPort {
    override suspend fun download(
        hostName: String,
        port: Int,
        userName: String,
        password: String,
        remoteFile: String,
        localFile: File,
        onProgress: (Long, Long) -> Unit,
    ): Unit = withContext(Dispatchers.IO) {
        val ftpClient = FTPClient()

        // Traces every command sent and reply received on the control connection, which shows
        // where a failed exchange stopped.
        ftpClient.addProtocolCommandListener(object : ProtocolCommandListener {
            override fun protocolCommandSent(event: ProtocolCommandEvent) {
                // 비밀번호가 로그에 남지 않도록 PASS 명령은 가린다
                val message = if (event.command.equals("PASS", ignoreCase = true)) "PASS ****" else event.message
                Log.d("FTP_PROTOCOL", "SENT: $message")
            }

            override fun protocolReplyReceived(event: ProtocolCommandEvent) {
                Log.d("FTP_PROTOCOL", "RECV: ${event.message}")
            }
        })

        try {
            // Set before connect so that commands and replies, including non-ASCII remote paths,
            // use UTF-8.
            ftpClient.controlEncoding = "utf-8"

            Log.d("FileDownloader", "FTP CONNECT: $hostName:$port")
            ftpClient.connect(hostName, port)

            // connect does not throw when the server refuses the session, so a reply code outside
            // 2xx has to be checked here.
            if (!FTPReply.isPositiveCompletion(ftpClient.replyCode)) {
                throw IOException("FTP connect failed: replyCode=${ftpClient.replyCode}, reply=${ftpClient.replyString}")
            }

            Log.d("FileDownloader", "FTP CONNECTED")

            // login returns false on rejected credentials instead of throwing.
            val isLoggedIn = ftpClient.login(userName, password)
            if (!isLoggedIn) {
                throw IOException("FTP login failed")
            }

            Log.d("FileDownloader", "FTP LOGIN OK")

            // In passive mode the client opens the data connection itself; with EPSV disabled for
            // IPv4, plain PASV is used.
            ftpClient.enterLocalPassiveMode()
            ftpClient.setUseEPSVwithIPv4(false)

            // BINARY 전송 모드 사용
            ftpClient.setFileType(FTP.BINARY_FILE_TYPE)

            // The listing is used only to learn the size; an empty result fails before the local
            // file is touched.
            val files = ftpClient.listFiles(remoteFile)
            val remoteFileInfo = files.firstOrNull()
                ?: throw IOException("Remote file not found: $remoteFile")

            val expectedSize = remoteFileInfo.size

            Log.d(
                "FileDownloader",
                "FTP REMOTE FILE: name=${remoteFileInfo.name}, size=$expectedSize"
            )

            // Missing parent directories are created, and any old file is removed so the copy
            // starts empty.
            localFile.parentFile?.mkdirs()

            if (localFile.exists()) {
                localFile.delete()
            }

            Log.d("FileDownloader", "FTP STREAM START: remote=$remoteFile")

            // A null stream means the server would not open the transfer.
            val inputStream = ftpClient.retrieveFileStream(remoteFile)
                ?: throw IOException("Failed to open FTP data stream")

            var downloaded = 0L

            try {
                FileOutputStream(localFile).use { fos ->
                    val buffer = ByteArray(64 * 1024)

                    while (true) {
                        val read = inputStream.read(buffer)
                        // A negative count marks end of stream, and empty reads are skipped so
                        // onProgress fires only after bytes are written. For example, a
                        // 150000-byte file reported in full 64 KiB chunks gives 65536, 131072 and
                        // then 150000.
                        if (read < 0) break

                        if (read > 0) {
                            fos.write(buffer, 0, read)
                            downloaded += read
                            onProgress(downloaded, expectedSize)
                        }
                    }

                    fos.flush()
                }
            } finally {
                // Closed on both success and failure; closing first lets completePendingCommand
                // receive the server's end-of-transfer reply.
                inputStream.close()
            }

            Log.d(
                "FileDownloader",
                "FTP STREAM EOF: downloaded=$downloaded, expected=$expectedSize"
            )

            // Reads the final RETR reply; false means the server did not confirm the transfer.
            val completed = ftpClient.completePendingCommand()

            Log.d(
                "FileDownloader",
                "FTP COMPLETE: completed=$completed, replyCode=${ftpClient.replyCode}, reply=${ftpClient.replyString}"
            )

            if (!completed) {
                throw IOException(
                    "FTP transfer was not completed: replyCode=${ftpClient.replyCode}, reply=${ftpClient.replyString}"
                )
            }

            val savedSize = localFile.length()

            Log.d(
                "FileDownloader",
                "FTP DOWNLOAD RESULT: expected=$expectedSize, downloaded=$downloaded, actual=$savedSize, difference=${expectedSize - savedSize}"
            )

            // Checks that the bytes counted during the loop equal the file's length on disk.
            if (downloaded != savedSize) {
                throw IOException("Downloaded byte count mismatch: downloaded=$downloaded, actual=$savedSize")
            }

            // If 150000 bytes were listed and 149000 saved, this throws with difference=1000
            // instead of returning.
            if (savedSize != expectedSize) {
                throw IOException(
                    "FTP file size mismatch: expected=$expectedSize, actual=$savedSize, difference=${expectedSize - savedSize}"
                )
            }

            Log.d(
                "FileDownloader",
                "FTP DOWNLOAD SUCCESS: file=${localFile.absolutePath}, size=$savedSize"
            )

        } finally {
            // Runs after success or any exception; each call is wrapped so that a logout error
            // cannot skip disconnect or hide the original exception.
            if (ftpClient.isConnected) {
                Log.d("FileDownloader", "FTP DISCONNECT")

                runCatching { ftpClient.logout() }
                runCatching { ftpClient.disconnect() }
            }
        }
    }
}
