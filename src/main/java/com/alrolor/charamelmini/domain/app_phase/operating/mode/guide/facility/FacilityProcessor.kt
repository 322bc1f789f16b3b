package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.core.message.MessageSender

/**
 * 案内モードのうち「施設」カテゴリを担うプロセッサ。
 */
class FacilityProcessor(
    private val messageSender: MessageSender,
)
