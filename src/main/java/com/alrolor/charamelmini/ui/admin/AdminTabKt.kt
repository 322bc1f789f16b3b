/*
 * Maps admin tabs and app-content sub-tabs to Korean display titles; JvmName names the Java facade
 * class AdminTabKt.
 */
@file:JvmName("AdminTabKt")

package com.alrolor.charamelmini.ui.admin

/** Dashboard section titles. */
fun AdminTab.title(): String = when (this) {
    AdminTab.Schedule -> "스케줄 관리"
    AdminTab.RobotSystem -> "로봇 & 시스템 제어"
    AdminTab.Poi -> "POI 목록"
    AdminTab.Offline -> "오프라인 모드"
    is AdminTab.AppContent -> "앱 & 콘텐츠 관리"
    AdminTab.Password -> "비밀번호 변경"
}

fun AppContentTab.title(): String = when (this) {
    AppContentTab.App -> "앱 관리"
    AppContentTab.Contents -> "콘텐츠 관리"
}
