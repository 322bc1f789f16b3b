/*
 * Turns the integer codes reported by robot SDK callbacks into readable names, builds one log line
 * per callback and decides which status codes count as alarms. sdkCodeNameOf first picks a
 * dictionary by callback kind. For error and status callbacks it then picks one by API, falling
 * back to a second dictionary when the first has no entry. sdkCodeTextOf wraps that name with its
 * code, and sdkLogLineOf embeds the result in a log line. isSdkAlarmStatus skips the names and
 * checks set or map membership directly. All dictionaries are read-only top-level values built
 * once, so lookups share no mutable state and need no call order.
 */
package com.alrolor.charamelmini.port.robot

// SDK 콜백 코드를 사람이 읽을 수 있는 이름으로 변환한다.
//
// START/RESULT는 모든 API가 같은 사전을 사용하고, ERROR/STATUS는 navi(이동/길안내), charge(충전),
// undock(이탈)별 사전을 골라 동일한 코드라도 API 계열에 따라 서로 다른 이름으로 매핑한다.

/**
 * 콜백 코드 종류(시작/최종 결과/에러/중간 상태)에 따른 분기.
 *
 * API 종류별 사전과 공통 사전을 결합하고, 없는 코드는 `null`을 돌려준다.
 */
fun sdkCodeNameOf(
    api: SdkApi,
    callback: SdkCallback,
    code: Int,
): String? {
    // A code only means something together with its callback kind, so the same number resolves
    // differently per branch. For example, -1 is ACTION_RESPONSE_ALREADY_RUN for START,
    // RESULT_FAILED for RESULT and ERROR_REMOTE for ERROR. START and RESULT ignore api entirely.
    return when (callback) {
        SdkCallback.START -> START_CODES[code]
        SdkCallback.RESULT -> RESULT_CODES[code]
        SdkCallback.ERROR -> when (api) {
            // The Elvis chain uses the undock failures only when the common error dictionary
            // returns null. Their keys do not overlap, so -1010 misses ERROR_CODES and resolves to
            // STATUS_LEAVE_PILE_OPEN_RADAR_FAILURE.
            SdkApi.UNDOCK -> ERROR_CODES[code] ?: UNDOCK_FAIL_CODES[code]
            // Navigate has no fallback, so a charge-only code such as 1005 yields null here and
            // prints as ? in sdkCodeTextOf.
            SdkApi.NAVIGATE -> ERROR_CODES[code]
            // Charge error 1005 is absent from ERROR_CODES and falls through to CHARGE_FAIL_CODES,
            // giving CHARGE_FAIL_WHEN_NOT_MOVE_FOR_20S.
            SdkApi.CHARGE -> ERROR_CODES[code] ?: CHARGE_FAIL_CODES[code]
        }

        SdkCallback.STATUS -> when (api) {
            // Undock codes come in both signs. 1010 is STATUS_LEAVE_PILE_GO_FORWARD_START from the
            // status dictionary, while -1010 is found only through the fail-dictionary fallback.
            SdkApi.UNDOCK -> UNDOCK_STATUS_CODES[code] ?: UNDOCK_FAIL_CODES[code]
            // Only NAVIGATE_STATUS_CODES is consulted, so a charge-specific status such as 1024
            // returns null for a navigate callback.
            SdkApi.NAVIGATE -> NAVIGATE_STATUS_CODES[code]
            // 충전 중 길안내 관련 status도 동일 계열로 취급한다.
            SdkApi.CHARGE -> CHARGE_STATUS_CODES[code] ?: NAVIGATE_STATUS_CODES[code]
        }
    }
}

/** `"-1002(RESULT_FAILURE_TIMEOUT)"`처럼 코드와 이름을 함께 표시할 문자열을 만든다. 이름이 없으면 `?`. */
fun sdkCodeTextOf(
    api: SdkApi,
    callback: SdkCallback,
    code: Int,
): String = "$code(${sdkCodeNameOf(api, callback, code) ?: "?"})"

/** status 콜백 코드가 알람 상태인지 판정한다. */
fun isSdkAlarmStatus(
    api: SdkApi,
    status: Int,
): Boolean {
    // Alarm detection tests key membership and never looks at names. For undock, any
    // UNDOCK_FAIL_CODES key (-1010 or -1117) is an alarm, while progress statuses such as 1007 are
    // not.
    return when (api) {
        SdkApi.UNDOCK -> status in UNDOCK_FAIL_CODES
        // Charge shares the navigate alarm set, which contains no CHARGE_STATUS_CODES key. So 1044
        // is an alarm for either API, but a charge-only status like 1024 never is.
        SdkApi.NAVIGATE, SdkApi.CHARGE -> status in NAVIGATE_ALARM_STATUSES
    }
}

/**
 * 콜백 1건을 로그 한 줄로 포맷한다.
 *
 * `"<api>.<callback> reqId=<n> <context> code=<code(name)> text=<text> extra=<extra>"` 형식.
 * context가 비어 있으면 해당 토큰은 생략된다.
 */
fun sdkLogLineOf(
    api: SdkApi,
    callback: SdkCallback,
    reqId: Int,
    context: String,
    code: Int,
    text: String?,
    extraData: String?,
): String {
    // Putting the leading space inside the token keeps exactly one space before code= when context
    // is empty, instead of leaving a double space after reqId.
    val contextToken = if (context.isEmpty()) "" else " $context"
    // A null text or extraData is rendered by the string template as the literal null rather than
    // omitted. The code part comes from sdkCodeTextOf, so a charge error 1005 appears as
    // code=1005(CHARGE_FAIL_WHEN_NOT_MOVE_FOR_20S).
    return "${api.label}.${callback.label} reqId=$reqId$contextToken " +
            "code=${sdkCodeTextOf(api, callback, code)} text=$text extra=$extraData"
}

// -------------------------------------------------------------------------
// START_CODES
// -------------------------------------------------------------------------

private const val START_SUCCESS = 0

/**
 * Only 0 through -3 have named constants; -4 to -9 are keyed by literals in START_CODES.
 */
private const val START_ALREADY_RUN = -1

private const val START_NOT_SUPPORT = -2

private const val START_ERROR = -3

/** start 콜백 응답 코드 사전(모든 API 공통). */
private val START_CODES = buildMap<Int, String> {
    // Keys run from 0 down to -9 without gaps, and buildMap exposes the result as a read-only Map,
    // so the dictionary cannot change after initialisation.
    put(START_SUCCESS, "ACTION_RESPONSE_SUCCESS")
    put(START_ALREADY_RUN, "ACTION_RESPONSE_ALREADY_RUN")
    put(START_NOT_SUPPORT, "ACTION_RESPONSE_NOT_SUPPORT_ACTION")
    put(START_ERROR, "ACTION_RESPONSE_START_ERROR")
    put(-4, "ACTION_RESPONSE_STOP_RES_ERROR")
    put(-5, "ACTION_RESPONSE_PARAMETER_ERROR")
    put(-6, "ACTION_RESPONSE_REQUEST_RES_ERROR")
    put(-7, "ACTION_RESPONSE_SEND_STOP_CMD_ERROR")
    put(-8, "ACTION_RESPONSE_PERMISSION_DENIED")
    put(-9, "ACTION_RESPONSE_RES_UNAVAILBALE")
}

// -------------------------------------------------------------------------
// RESULT_CODES
// -------------------------------------------------------------------------

private const val RESULT_STOP = 0

private const val RESULT_FAILED = -1

private const val RESULT_UNSUPPORT = -2

private const val RESULT_OK = 1

private const val RESULT_FAILURE = 2

/**
 * Although named for navigation, 102 sits in the shared result dictionary, so a result of 102
 * resolves to RESULT_NAVIGATION_ARRIVED for every API.
 */
private const val NAVIGATE_RESULT_ARRIVED = 102

/**
 * These two undock failure codes are keys in both RESULT_CODES and ERROR_CODES, so result and
 * error callbacks print the same name for them.
 */
private const val UNDOCK_FAIL_MOTION_AVOID_STOP = -1001

private const val UNDOCK_FAIL_TIMEOUT = -1002

/** result 콜백 코드 사전(모든 API 공통). */
private val RESULT_CODES = buildMap<Int, String> {
    put(RESULT_STOP, "RESULT_STOP")
    put(RESULT_OK, "RESULT_OK")
    put(RESULT_FAILURE, "RESULT_FAILURE")
    put(RESULT_FAILED, "RESULT_FAILED")
    put(RESULT_UNSUPPORT, "RESULT_UNSUPPORT")
    put(NAVIGATE_RESULT_ARRIVED, "RESULT_NAVIGATION_ARRIVED")
    put(UNDOCK_FAIL_MOTION_AVOID_STOP, "RESULT_FAILURE_MOTION_AVOID_STOP")
    put(UNDOCK_FAIL_TIMEOUT, "RESULT_FAILURE_TIMEOUT")
}

// -------------------------------------------------------------------------
// ERROR_CODES
// -------------------------------------------------------------------------

/** error 콜백 공통 코드 사전. API별 실패 사전보다 먼저 조회한다. */
private val ERROR_CODES = buildMap<Int, String> {
    // No key here appears in CHARGE_FAIL_CODES or UNDOCK_FAIL_CODES, so putting this dictionary
    // first in the Elvis chains never hides an API-specific name.
    put(-1, "ERROR_REMOTE")
    put(-101, "ERROR_RESOURCE_LOCK")
    put(-102, "ERROR_PARAMETER")
    put(-104, "ERROR_NAVIGATION")
    put(-108, "ERROR_DESTINATION_NOT_EXIST")
    put(-109, "ERROR_DESTINATION_CAN_NOT_ARRAIVE")
    put(-113, "ERROR_IN_DESTINATION")
    put(-114, "ERROR_RESULT_PARSE")
    put(-116, "ERROR_NOT_ESTIMATE")
    put(-119, "ERROR_LISTENER_INVALID")
    put(-120, "ERROR_NAVIGATION_FAILED")
    put(-124, "ERROR_WHEEL_OVER_CURRENT_RUN_OUT")
    put(-125, "ERROR_MULTI_ROBOT_WAITING_TIMEOUT")
    put(-126, "ERROR_MULTI_ROBOT_CONFIG_ERROR")
    put(-127, "ERROR_MULTIPLE_MODE_ERROR")
    put(-128, "ERROR_ESTIMATE_ERROR")
    put(-129, "ERROR_NO_AVAILABLE_DESTINATION")
    put(-130, "ERROR_PATH_INFO")
    put(-135, "ERROR_FEATURE_NOT_SUPPORT")
    put(-136, "ERROR_NAVIGATION_AVOID_TIMEOUT")
    put(-137, "ERROR_NAVIGATION_RESET_HEAD")
    // 아래 두 값은 RESULT_CODES와 같은 이름을 쓴다.
    put(UNDOCK_FAIL_MOTION_AVOID_STOP, "RESULT_FAILURE_MOTION_AVOID_STOP")
    put(UNDOCK_FAIL_TIMEOUT, "RESULT_FAILURE_TIMEOUT")
}

// -------------------------------------------------------------------------
// CHARGE_FAIL_CODES
// -------------------------------------------------------------------------

/** Charge 전용 error 코드 1001~1012. ERROR_CODES에서 찾지 못했을 때 조회한다. */
private val CHARGE_FAIL_CODES = mapOf(
    1001 to "CHARGE_FAIL_WHEN_NOT_ESTIMATE",
    1002 to "CHARGE_FAIL_WHEN_NAVIGATION",
    1003 to "CHARGE_FAIL_WHEN_LARGE_MAP_NAVI_TIMEOUT",
    1004 to "CHARGE_FAIL_WHEN_PARSE_IN_LOCATION",
    1005 to "CHARGE_FAIL_WHEN_NOT_MOVE_FOR_20S",
    1006 to "CHARGE_FAIL_WHEN_PSB_CHARGE",
    1007 to "CHARGE_FAIL_WHEN_PSB_NO_SIGNAL",
    1008 to "CHARGE_FAIL_WHEN_VISION_CHARGE_START",
    1009 to "CHARGE_FAIL_WHEN_VISION_CHARGE_STOP",
    1010 to "CHARGE_FAIL_VISION_CHARGE_TIMEOUT",
    1011 to "CHARGE_FAIL_NOT_EXIST_CHARGING_PILE_POSE",
    1012 to "CHARGE_FAIL_NOT_EXIST_CHARGING_WIRE_POSE",
)

// -------------------------------------------------------------------------
// STATUS 사전
// -------------------------------------------------------------------------
//
// status 사전은 API 계열별(navigate/charge/undock)로 분리되어 있다.

/** Navigate 계열 status 사전. Charge status 조회에서도 fallback으로 쓰인다. */
private val NAVIGATE_STATUS_CODES = mapOf(
    1014 to "STATUS_START_NAVIGATION",
    1016 to "STATUS_GOAL_OCCLUDED",
    1017 to "STATUS_GOAL_OCCLUDED_END",
    1018 to "STATUS_NAVI_AVOID",
    1019 to "STATUS_NAVI_AVOID_END",
    1020 to "STATUS_NAVI_OUT_MAP",
    1023 to "STATUS_NAVI_OBSTACLES_AVOID",
    1025 to "STATUS_NAVI_GLOBAL_PATH_FAILED",
    1026 to "STATUS_NAVI_OBSTACLES_DISAPPEAR",
    1029 to "STATUS_NAVI_GLOBAL_PATH_SUCCESS",
    1034 to "STATUS_NAVI_MULTI_ROBOT_WAITING",
    1035 to "STATUS_NAVI_MULTI_ROBOT_WAITING_END",
    1036 to "STATUS_NAVI_GO_STRAIGHT",
    1037 to "STATUS_NAVI_TURN_LEFT",
    1038 to "STATUS_NAVI_TURN_RIGHT",
    1039 to "STATUS_NAVI_SET_PRIORITY_FAILED",
    1040 to "STATUS_NAVI_MULTI_MAP_NOT_MATCH",
    1041 to "STATUS_NAVI_MULTI_LORA_DISCONNECT",
    1042 to "STATUS_NAVI_MULTI_LORA_CONFIG_FAIL",
    1043 to "STATUS_NAVI_MULTI_VERSION_NOT_MATCH",
    1044 to "STATUS_NAVI_WHEEL_SLIP",
    1045 to "STATUS_ESTIMATE_LOST",
    1048 to "STATUS_NAVI_REPLACE_DESTINATION",
    1049 to "STATUS_NAVI_NEAR_DESTINATION",
    1050 to "STATUS_DISTANCE_WITH_DESTINATION",
    1051 to "STATUS_NAVI_AVOID_IMMEDIATELY",
    1052 to "STATUS_NAVI_ARRIVED_REPLACE_DESTINATION",
    1054 to "STATUS_ELECTRIC_DOOR_BLOCK",
    1055 to "STATUS_ELECTRIC_DOOR_UPPER_BLOCK",
    1056 to "STATUS_ELECTRIC_DOOR_LOWER_BLOCK",
)

/** Charge 계열 status 사전. */
private val CHARGE_STATUS_CODES = mapOf(
    1024 to "STATUS_ALREADY_AT_START_CHARGE_POINT",
    1033 to "STATUS_VISION_CHARGE_START_GOTO_CHARGING_PILE",
    1057 to "STATUS_START_GOTO_RADAR_ALIGN",
    1058 to "STATUS_RADAR_ALIGN_RETRY",
    1065 to "STATUS_CHARGE_WAIT_IN_AREA",
    1066 to "STATUS_CHARGE_GO_CHARGE_POINT",
)

/** Undock 계열 status 사전 — UNDOCK_FAIL_CODES와 별개이며 status 조회 시 둘 다 룩업한다. */
private val UNDOCK_STATUS_CODES = mapOf(
    1007 to "STATUS_LEAVE_PILE_DISABLE_RADAR",
    1008 to "STATUS_LEAVE_PILE_ENABLE_RADAR",
    1009 to "STATUS_LEAVE_PILE_OPEN_RADAR_SUCCESS",
    1010 to "STATUS_LEAVE_PILE_GO_FORWARD_START",
)

// -------------------------------------------------------------------------
// UNDOCK_FAIL_CODES
// -------------------------------------------------------------------------
//
// Undock 실패 코드. error/status 조회에서 fallback으로 쓰이고 Undock 알람 판정 기준이기도 하다.

private val UNDOCK_FAIL_CODES = mapOf(
    -1010 to "STATUS_LEAVE_PILE_OPEN_RADAR_FAILURE",
    -1117 to "STATUS_LEAVE_PILE_FAILURE_WIRE_CHARGING",
)

/** Navigate/Charge 계열에서 알람으로 판정하는 status 코드. */
private val NAVIGATE_ALARM_STATUSES = setOf(
    1016, 1020, 1025, 1039, 1040, 1041, 1042, 1043, 1044, 1045, 1054, 1055, 1056,
)
