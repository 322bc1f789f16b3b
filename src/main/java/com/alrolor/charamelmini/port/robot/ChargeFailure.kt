/*
 * Turns a failed charge response into a ChargeError. It prefers the failure code and reason found
 * in the JSON body and otherwise falls back to the status and the raw response.
 */
package com.alrolor.charamelmini.port.robot

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive

/**
 * 충전 응답 원문(status, responseString)에서 에러 정보를 추출한다.
 * - responseString이 "charge_fail_status", "charge_fail_reason" 을 포함하면 그것을 쓴다.
 * - 없으면 status 와 응답 원문으로 메시지를 채운다.
 */
internal fun chargeErrorOf(reqId: Int, status: Int, responseString: String?): RobotEvent.ChargeError {
    // A null, malformed or non-object response leaves root null, which sends control to the
    // fallback branch.
    val root = runCatching { Json.parseToJsonElement(responseString ?: "") as? JsonObject }.getOrNull()
    val errCode = runCatching { root?.get("charge_fail_status")?.jsonPrimitive?.intOrNull }.getOrNull()

    return if (errCode != null) {
        val reason = runCatching { root?.get("charge_fail_reason")?.jsonPrimitive?.contentOrNull }.getOrNull()
        // For {"charge_fail_status":3} with no reason, this gives code 3 and the message
        // "charge_fail_status=3".
        RobotEvent.ChargeError(reqId, errCode, reason ?: "charge_fail_status=$errCode")
    } else {
        // Code 0 marks that the body carried no usable failure code.
        RobotEvent.ChargeError(reqId, 0, "not Definition.RESULT_OK: status=$status, response=$responseString")
    }
}
