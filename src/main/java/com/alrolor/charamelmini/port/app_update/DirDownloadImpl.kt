/*
 * Lists the regular files in one FTP directory with Apache Commons Net, running the blocking
 * socket calls on Dispatchers.IO. It connects, logs in, enters passive mode and changes directory.
 * Each file entry then becomes a RemoteFileInfo of name, size and timestamp in epoch milliseconds.
 */
package com.alrolor.charamelmini.port.app_update

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import org.apache.commons.net.ftp.FTPClient

class DirDownloadImpl : DirDownloadPort {
    
    override suspend fun getFiles(
        hostName: String,
        port: Int,
        userName: String,
        password: String,
        remoteDir: String
    ): List<RemoteFileInfo> = withContext(Dispatchers.IO) {
        val ftp = FTPClient()
        try {
            ftp.connect(hostName, port)
            
            // A false result runs the lazy block, which throws IOException.
            check(ftp.login(userName, password)) { throw IOException("FTP login failed") }
            ftp.enterLocalPassiveMode()
            
            check(ftp.changeWorkingDirectory(remoteDir)) { throw IOException("FTP change directory failed") }
            
            val list = ftp.listFiles()
            
            val targetFiles = list
                .filter { it.isFile }
                .map {
                    RemoteFileInfo(
                        it.name,
                        it.size,
                        it.timestamp.timeInMillis
                    )
                }
            
            return@withContext targetFiles
        } finally {
            // The finally block runs on success and on failure. Each cleanup call is wrapped so
            // that its error cannot replace the original one.
            if (ftp.isConnected) {
                runCatching { ftp.logout() }
                runCatching { ftp.disconnect() }
            }
        }
    }
}
