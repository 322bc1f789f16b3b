/*
 * Fetches one remote file into a local file, reporting the bytes so far and the total bytes.
 */
package com.alrolor.charamelmini.port.app_update

import java.io.File

interface FileDownloadPort {
    suspend fun download(
        hostName: String,
        port: Int,
        userName: String,
        password: String,
        remoteFile: String,
        localFile: File,
        onProgress: (downloadedBytes: Long, totalBytes: Long) -> Unit,
    )
}
