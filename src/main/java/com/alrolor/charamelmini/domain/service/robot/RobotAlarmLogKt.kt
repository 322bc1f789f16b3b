/*
 * Turns robot port events into alarm log lines. Undock, navigate and charge errors become ERROR
 * lines with the SDK code text and error string. SDK status alarms and reports become WARN lines.
 * Localization changes become INFO or ERROR. Any other event yields null, so callers can skip it.
 * The JvmName pins the Java class name of these top-level functions.
 */
@file:JvmName("RobotAlarmLogKt")

package com.alrolor.charamelmini.domain.service.robot

import com.alrolor.charamelmini.app.data.domain.LogLevel
import com.alrolor.charamelmini.port.robot.RobotEvent
import com.alrolor.charamelmini.port.robot.SdkApi
import com.alrolor.charamelmini.port.robot.SdkCallback
import com.alrolor.charamelmini.port.robot.sdkCodeTextOf

/**
 * 알람에 의미 있는 sdk 로그 라인을 만든다.
 * null = 비대상.
 */
fun robotAlarmLogOf(event: RobotEvent): RobotAlarmLog? = when (event) {
    is RobotEvent.UndockError ->
        RobotAlarmLog(
            LogLevel.ERROR,
            "언도킹 실패: ${sdkCodeTextOf(SdkApi.UNDOCK, SdkCallback.ERROR, event.errorCode)} ${event.errorString}",
        )

    is RobotEvent.NavigateError ->
        RobotAlarmLog(
            LogLevel.ERROR,
            "이동 실패: ${sdkCodeTextOf(SdkApi.NAVIGATE, SdkCallback.ERROR, event.errorCode)} ${event.errorString}",
        )

    is RobotEvent.ChargeError ->
        RobotAlarmLog(
            LogLevel.ERROR,
            "충전 실패: ${sdkCodeTextOf(SdkApi.CHARGE, SdkCallback.ERROR, event.errorCode)} ${event.errorString}",
        )

    is RobotEvent.SdkStatusAlarm ->
        RobotAlarmLog(
            LogLevel.WARN,
            "${apiNameOf(event.api)} 상태 알림: ${sdkCodeTextOf(event.api, SdkCallback.STATUS, event.status)} ${event.data}",
        )

    is RobotEvent.SdkStatusReport ->
        RobotAlarmLog(LogLevel.WARN, "상태 알림 ${event.type.key}: ${event.data}")

    is RobotEvent.LocalizationChanged ->
        if (event.localized) {
            // A null vendorRaw prints as an empty string, so the text ends in a space.
            RobotAlarmLog(LogLevel.INFO, "위치 추정 됨 ${event.vendorRaw ?: ""}")
        } else {
            RobotAlarmLog(LogLevel.ERROR, "위치 추정 안 됨 ${event.vendorRaw ?: ""}")
        }

    else -> null
}

/**
 * This when has no else branch, so each SdkApi value needs its own name here for the code to
 * compile.
 */
private fun apiNameOf(api: SdkApi): String = when (api) {
    SdkApi.UNDOCK -> "언도킹"
    SdkApi.NAVIGATE -> "이동"
    SdkApi.CHARGE -> "충전"
}
