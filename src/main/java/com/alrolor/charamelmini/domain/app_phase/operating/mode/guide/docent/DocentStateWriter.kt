/*
 * Declares the single entry point for writing a docent snapshot into shared state, which may fail
 * with IOException or NoSuchAlgorithmException.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.docent

import java.io.IOException
import java.security.NoSuchAlgorithmException

/**
 * [DocentStateWriter]는 도슨트 상태를 공유 상태에 쓰는 진입점이다.
 */
fun interface DocentStateWriter {
    @Throws(IOException::class, NoSuchAlgorithmException::class)
    fun updateDocentState(state: DocentSnapshot)
}
