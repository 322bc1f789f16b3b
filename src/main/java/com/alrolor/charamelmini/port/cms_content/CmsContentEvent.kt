package com.alrolor.charamelmini.port.cms_content

/** CMS 콘텐츠 포트 이벤트. 목록·문서 응답은 받은 JSON 원문([raw]) 그대로 싣는다. */
sealed interface CmsContentEvent {
    data object Connected : CmsContentEvent

    data class ConnectError(val errorMsg: String) : CmsContentEvent

    data class ListReceived(val raw: String) : CmsContentEvent

    data class ContentReceived(val raw: String) : CmsContentEvent

    data class RequestError(val errorMsg: String) : CmsContentEvent
}
