package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.port.file_upload.ftpSetting

/**
 * FTP settings for fetching updates; each default applies when its argument is omitted. The server
 * and folder come from the system property charamel.ftp.<key> (see [ftpSetting]), else this
 * machine's FTP server.
 */
data class AppUpdateServiceConfig(
  val ftpHostName: String = ftpSetting("host", "127.0.0.1"),
  val ftpPort: Int = ftpSetting("port", "21").toInt(),
  val ftpUserName: String = "update-user",
  val ftpPassword: String = "FTP_PASSWORD_PLACEHOLDER",
  val ftpRemoteDir: String = ftpSetting("update.dir", "mini/charamel_mini/tm/release"),
)
