package com.alrolor.charamelmini.core.message

/**
 * 사실 알림 메시지
 */
interface Event : Message
