package com.alrolor.charamelmini.port.robot

/** 도착지 목록의 한 항목. */
data class RobotPlace(
    /** 도착지 식별자. */
    val id: String?,
    /** 도착지 이름. */
    val name: String,
    val x: Float,
    val y: Float,
    val theta: Float,
    /** [placeTypeNameOf] 로 풀면 ORDINARY·RECEPTION·TOILET·… 이름이 나온다. */
    val type: Int,
    /** 별칭. */
    val alias: String?,
)
