package com.alrolor.charamelmini.app.data.domain

import com.alrolor.charamelmini.port.croms_port.CromsEvent

// CROMSイベントログ
data class CromsLog(
    val event: CromsEvent
) : AppLogData
