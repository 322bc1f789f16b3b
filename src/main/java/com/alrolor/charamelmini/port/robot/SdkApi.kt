package com.alrolor.charamelmini.port.robot

/** 콜백 코드를 해석할 SDK 명령 계열. label 은 로그 라인([sdkLogLineOf])의 앞머리. */
enum class SdkApi(val label: String) {
    UNDOCK("undock"),
    NAVIGATE("navigate"),
    CHARGE("charge"),
}
