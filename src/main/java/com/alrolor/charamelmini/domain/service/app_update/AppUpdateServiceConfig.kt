package com.alrolor.charamelmini.domain.service.app_update

/**
 * FTP settings for fetching updates; each default applies when its argument is omitted.
 */
data class AppUpdateServiceConfig(
  val ftpHostName: String = "files.example",
  val ftpPort: Int = 21,
  val ftpUserName: String = "update-user",
  val ftpPassword: String = "FTP_PASSWORD_PLACEHOLDER",
  val ftpRemoteDir: String = "mini/charamel_mini/tm/release",
)
