package com.alrolor.charamelmini.app.data.domain

/** テキストログ */
data class TextLog(val message: String) : AppLogData
