package com.alrolor.charamelmini.core.message

/**
 * Message 기반 시스템에서 사용하는 최상위 메시지 타입.
 *
 * - 모든 메시지는 Message를 상속한다.
 *
 * 이 인터페이스는 메시지 체계의 경계를 정의하는 marker 역할을 한다.
 */
interface Message
