/*
 * Single entry point for storing a new FAQ state into guide mode.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

interface FaqStateWriter {
    fun updateFaqState(state: FaqState)
}
