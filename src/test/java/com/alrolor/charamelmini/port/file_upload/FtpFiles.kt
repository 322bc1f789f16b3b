package com.alrolor.charamelmini.port.file_upload

import org.apache.commons.net.ftp.FTP
import org.apache.commons.net.ftp.FTPClient
import java.io.ByteArrayOutputStream

/* The tests' look at the FTP server of the charamel.ftp.* settings: what arrived, and files put in place. */
private fun <T> ftp(block: (FTPClient) -> T): T {
    val site = FileUploadSite(remoteDir = "")
    val client = FTPClient()
    client.connect(site.hostName, site.port)
    try {
        check(client.login(site.userName, site.password)) { "FTP login: ${client.replyString}" }
        client.enterLocalPassiveMode()
        client.setFileType(FTP.BINARY_FILE_TYPE)
        return block(client)
    } finally {
        runCatching { client.logout() }
        client.disconnect()
    }
}

/** The file's bytes, or null when the server has no such file. */
fun ftpRead(path: String): ByteArray? = ftp { client ->
    val out = ByteArrayOutputStream()
    if (client.retrieveFile(path, out)) out.toByteArray() else null
}

/** Puts [bytes] at [dir]/[name], making the folders. */
fun ftpWrite(dir: String, name: String, bytes: ByteArray) = ftp { client ->
    dir.split('/').filter(String::isNotEmpty).forEach {
        if (!client.changeWorkingDirectory(it)) {
            client.makeDirectory(it)
            check(client.changeWorkingDirectory(it)) { "FTP folder $dir: ${client.replyString}" }
        }
    }
    check(client.storeFile(name, bytes.inputStream())) { "FTP store $name: ${client.replyString}" }
}
