/*
 * Holds a remote file's name, size and modification time.
 */
package com.alrolor.charamelmini.port.app_update

data class RemoteFileInfo(
    val fileName: String,
    val fileSize: Long,
    val modifiedAt: Long,
)
