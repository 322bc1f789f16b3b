/*
 * Each entry pairs a callback kind with its callback name as label.
 */
package com.alrolor.charamelmini.port.robot

/** 한 명령의 진행을 어느 콜백이 알리는지. */
enum class SdkCallback(val label: String) {
    START("start"),
    RESULT("onResult"),
    ERROR("onError"),
    STATUS("onStatusUpdate"),
}
