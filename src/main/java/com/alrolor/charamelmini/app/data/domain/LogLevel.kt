package com.alrolor.charamelmini.app.data.domain

/** ログエントリの重要度 */
enum class LogLevel { DEBUG, INFO, WARN, ERROR }
