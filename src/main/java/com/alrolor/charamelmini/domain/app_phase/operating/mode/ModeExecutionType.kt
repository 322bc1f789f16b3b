package com.alrolor.charamelmini.domain.app_phase.operating.mode

/** 현재 모드 실행의 출처. */
enum class ModeExecutionType { Schedule, User, Croms }
