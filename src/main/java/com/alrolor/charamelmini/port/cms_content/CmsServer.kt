package com.alrolor.charamelmini.port.cms_content

/** CMS 브로커 주소 묶음(호스트/포트/토픽 prefix). */
data class CmsServer(val host: String, val port: Int, val topicPrefix: String)
