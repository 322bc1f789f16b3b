package com.alrolor.charamelmini.core.message

/**
 * 대응하는 메시지가 없을 때 쓰는 메시지. 이것을 처리하는 receiver 는 없다.
 */
data object UnknownMessage : Message
