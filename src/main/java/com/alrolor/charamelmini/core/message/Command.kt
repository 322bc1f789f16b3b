package com.alrolor.charamelmini.core.message

/**
 * 실행 의도 메시지
 */
interface Command : Message
