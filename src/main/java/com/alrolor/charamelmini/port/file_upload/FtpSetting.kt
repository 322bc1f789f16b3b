/*
 * Reads the FTP server settings shared by the app update and the uploads from the JVM system
 * properties charamel.ftp.<key>. The defaults point at this machine's FTP server.
 */
package com.alrolor.charamelmini.port.file_upload

/** FTP 서버 설정 값. 시스템 속성 `charamel.ftp.<key>` 가 없으면 [default]. */
fun ftpSetting(key: String, default: String): String = System.getProperty("charamel.ftp.$key", default)
