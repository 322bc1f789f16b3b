/*
 * Maps place type numbers to names and back, folds an SDK onResult pair into a RobotResult, and
 * builds the JSON body that deletes a place by name. Both type lookups use the list index as the
 * type number, so reordering the names changes every mapping. Unknown input gives the number as
 * text or null instead of throwing.
 */
@file:JvmName("RobotPlaceKt")

package com.alrolor.charamelmini.port.robot

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/** onResult.result 의 성공 값. */
const val SDK_RESULT_OK = 1

/** ORDINARY 도착지 유형 번호. 나머지는 [placeTypeNameOf] 가 이름으로 푼다. */
const val PLACE_TYPE_ORDINARY = 0

/** type 번호 순서대로 나열한 도착지 유형 이름. */
private val PLACE_TYPE_NAMES = listOf(
    "ORDINARY",
    "RECEPTION",
    "TOILET",
    "LOUNGE",
    "FINANCE",
    "MEETING",
    "CHARGING_PILE",
    "CHARGING_POINT",
)

/** result 가 성공이어도 onResult.message 가 이 값이면 실패로 본다. */
private const val SDK_MESSAGE_FAILED = "failed"

/**
 * 도착지 type 번호를 이름으로 푼다. 범위 밖이면 번호를 문자열로.
 */
fun placeTypeNameOf(type: Int): String = PLACE_TYPE_NAMES.getOrNull(type) ?: type.toString()

/** [placeTypeNameOf] 의 역방향 — 이름을 숫자로. 모르는 이름이면 null. */
fun placeTypeOf(name: String): Int? = PLACE_TYPE_NAMES.indexOf(name).takeIf { it >= 0 }

/**
 * onResult(result, message) 를 [RobotResult] 로 접는다.
 *
 *  - result 가 없으면 Error(-1).
 *  - result != [SDK_RESULT_OK]: Error. result 와 message 를 그대로 담는다.
 *  - 성공이어도 message == [SDK_MESSAGE_FAILED] 면 Error(-1) 로 뒤집는다.
 *  - 그 밖에는 Success.
 */
fun placeCommandResultOf(label: String, result: Int?, message: String?): RobotResult = when {
    result == null -> RobotResult.Error(-1, "$label 응답 없음")
    // A non-OK code is kept as the error code, and a null message becomes an empty string, e.g.
    // (0, null) gives Error(0, "").
    result != SDK_RESULT_OK -> RobotResult.Error(result, message.orEmpty())
    // This check runs only after result equals 1, so (1, "failed") becomes Error(-1).
    message == SDK_MESSAGE_FAILED -> RobotResult.Error(-1, "$label failed")
    else -> RobotResult.Success()
}

/**
 * 도착지 삭제 명령의 JSON 본문 (oper=DEL, forbidLine=false).
 */
fun placeDeleteJsonOf(name: String): String = JsonArray()
    .apply {
        add(
            JsonObject().apply {
                addProperty("delName", name)
                addProperty("forbidLine", false)
                addProperty("oper", "DEL")
            },
        )
    }
    .toString()
