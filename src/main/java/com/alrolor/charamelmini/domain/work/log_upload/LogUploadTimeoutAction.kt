/*
 * Three escalating outcomes that logUploadTimeoutActionOf returns for a pending upload.
 */
package com.alrolor.charamelmini.domain.work.log_upload

enum class LogUploadTimeoutAction {
    None,           // 아직 조치 없음
    ReplyTimeout,   // 3분+ 경과 + 미회신 → 타임아웃 회신
    Abandon,        // 20분+ 경과 → 폐기
}
