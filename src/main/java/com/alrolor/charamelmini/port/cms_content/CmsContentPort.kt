package com.alrolor.charamelmini.port.cms_content

/** port: CMS 콘텐츠 목록·문서 요청. 응답은 [setListener] 로 받는 [CmsContentEvent] 로 온다. */
interface CmsContentPort {
    fun setListener(listener: (CmsContentEvent) -> Unit)

    /** 브로커 접속을 시작한다. 결과는 Connected / ConnectError 로 온다. */
    fun connect(): Boolean

    fun requestContentList(robotId: String)

    fun requestContent(robotId: String, contentId: String)

    fun disconnect()
}
