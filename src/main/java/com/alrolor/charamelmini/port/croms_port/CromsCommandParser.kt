/*
 * Turns JSON text received on the CROMS port into CromsEvent values. These cover mission or cancel
 * commands, robot.resolve replies, manifest notices and schedule.list replies. Each public parser
 * decodes the envelope and picks its body. It catches any Exception, so a malformed payload yields
 * an error event instead of a throw. Mission tasks and schedule tasks share the same private
 * helpers: string fails on a missing key, stringOrNull tolerates one, and patrolRoute reads task
 * params, so both decode routes identically.
 */
package com.alrolor.charamelmini.port.croms_port

import java.time.Instant
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/*
 * CROMS 외부 포트의 protocol 파서 — 전부 순수 JSON 변환 함수다 (IO·상태 없음).
 * 알 수 없는 키는 무시한다.
 */

private const val SCHEDULE_SOURCE_KIND = "SCHEDULE"

/**
 * cmd 본문 → [CromsEvent]. 어떤 입력이든 예외를 전파하지 않는다 —
 * 해석 실패는 [CromsEvent.CommandInvalid]로 반환된다.
 */
fun parseCromsCommand(payload: String): CromsEvent {
    try {
        val root = Json.parseToJsonElement(payload).jsonObject
        val body = root.getValue("body").jsonObject

        // missionId is required for both cancels and missions; if it is absent, "missionId 없음"
        // becomes the CommandInvalid reason.
        val missionId = body.string("missionId")

        // cancelOf 가 있으면 tasks 없이 취소 요청으로 본다
        body.stringOrNull("cancelOf")?.let {
            // Returns before tasks are read, so a cancel whose tasks field is missing or malformed
            // still parses.
            return CromsEvent.CancelReceived(CromsCancel(missionId = missionId, cancelOf = it))
        }

        // Tasks are ordered by seq, not array order: seq values 2 then 1 become [1, 2]. sortedBy
        // is stable, so duplicate seq values keep their array order.
        val tasks = body.getValue("tasks").jsonArray.map { element ->
            val task = element.jsonObject
            CromsTask(
                taskId = task.string("taskId"),
                seq = task.getValue("seq").jsonPrimitive.int,
                action = task.string("action"),
                patrolRoute = task.patrolRoute(task.string("action")),
            )
        }.sortedBy { it.seq }
        require(tasks.isNotEmpty()) { "tasks가 비어 있다" }

        // A missing or non-object source gives kind "UNKNOWN".
        val source = body["source"] as? JsonObject
        val kind = source?.stringOrNull("kind") ?: "UNKNOWN"
        // Schedule context is used only for SCHEDULE sources; for any other kind, scheduleId,
        // plannedEndAt and repeatUntilEnd are all null.
        val schedule = if (kind == SCHEDULE_SOURCE_KIND) {
            source?.get("context") as? JsonObject
        } else {
            null
        }
        val plan = schedule?.get("plan") as? JsonObject

        // expiresAt comes from the root, not the body. A badly formatted Instant throws and
        // becomes CommandInvalid. toBooleanStrictOrNull accepts only exact "true" or "false", so
        // "TRUE" gives null.
        return CromsEvent.MissionReceived(
            CromsMission(
                missionId = missionId,
                expiresAt = root.stringOrNull("expiresAt")?.let(Instant::parse),
                sourceKind = kind,
                presetMissionId = body.stringOrNull("presetMissionId"),
                scheduleId = schedule?.stringOrNull("scheduleId"),
                plannedEndAt = plan?.stringOrNull("plannedEndAt")?.let(Instant::parse),
                repeatUntilEnd = plan?.stringOrNull("repeatUntilEnd")?.toBooleanStrictOrNull(),
                policy = body.policyOrNull(),
                tasks = tasks,
            ),
        )
    } catch (e: Exception) {
        return CromsEvent.CommandInvalid(
            errorMsg = e.message ?: "cmd 해석 실패",
            payload = payload,
        )
    }
}

/**
 * robot.resolve 응답 → [CromsEvent]. [corrId]가 일치하는 응답만 본다 — 다른 op나
 * 다른 해석 요청의 응답이면 null(무시). 받은 vendorRobotId가 목록에 없거나 robots 목록이
 * 없으면 [CromsEvent.RobotUnknown]. 예외 비전파 — 해석 실패는 [CromsEvent.ResolveError].
 */
fun parseRobotResolve(payload: String, corrId: String, vendorRobotId: String): CromsEvent? =
    try {
        val root = Json.parseToJsonElement(payload).jsonObject
        val body = root.getValue("body").jsonObject
        // corrId is checked on the root and op on the body; if either differs, the reply belongs
        // to another request and returns null.
        if (root.stringOrNull("corrId") != corrId || body.stringOrNull("op") != "robot.resolve") {
            null
        } else if (body.stringOrNull("ok") != "true") {
            // The error element is interpolated as JSON text, so a string error keeps its quotes.
            CromsEvent.ResolveError("robot.resolve 실패: ${body["error"] ?: "ok 아님"}")
        } else {
            // A missing robots field gives RobotUnknown, while a non-array robots throws and
            // becomes ResolveError. When vendorRobotId repeats, the first match wins.
            val robots = body["robots"]?.jsonArray
            val robotId = robots
                ?.map { it.jsonObject }
                ?.firstOrNull { it.stringOrNull("vendorRobotId") == vendorRobotId }
                ?.stringOrNull("robotId")
            if (robotId != null) {
                CromsEvent.RobotResolved(robotId)
            } else {
                CromsEvent.RobotUnknown(vendorRobotId)
            }
        }
    } catch (e: Exception) {
        CromsEvent.ResolveError(e.message ?: "robot.resolve 응답 해석 실패")
    }

/**
 * manifest 통지 → [CromsEvent.ManifestChanged].
 * 예외 비전파.
 */
fun parseManifestNotice(payload: String): CromsEvent =
    try {
        val body = Json.parseToJsonElement(payload).jsonObject.getValue("body").jsonObject
        CromsEvent.ManifestChanged(
            templateVersion = body.stringOrNull("templateVersion"),
            overlayVersion = body.stringOrNull("overlayVersion")?.toIntOrNull(),
            impact = body.string("impact"),
        )
    } catch (e: Exception) {
        // Failures are reported as CommandInvalid, not as a manifest-specific event.
        CromsEvent.CommandInvalid(errorMsg = e.message ?: "manifest 통지 해석 실패", payload = payload)
    }

/**
 * schedule.list 응답 → [CromsEvent.ScheduleListReceived]. [payload]는 응답 수신 엔벨로프이며
 * body 가 없으면 최상위 객체를 본문으로 쓴다. body.op 가 "schedule.list" 가 아니면 null,
 * ok 가 "true" 가 아니면 [CromsEvent.ScheduleListError]. 일부 항목의 zoneId/시간 형식이
 * 잘못되어도 나머지 스케줄은 살린다([CromsEvent.ScheduleListReceived.invalidCount]). 예외 비전파.
 */
fun parseScheduleListResponse(payload: String): CromsEvent? =
    try {
        val root = Json.parseToJsonElement(payload).jsonObject
        // Accepts both enveloped and bare responses by falling back to the root when body is
        // absent.
        val body = root["body"]?.jsonObject ?: root
        if (body.stringOrNull("op") != "schedule.list") {
            null
        } else if (body.stringOrNull("ok") != "true") {
            CromsEvent.ScheduleListError("스케줄 목록 실패: ${body["error"] ?: "ok 아님"}")
        } else {
            val items = body.getValue("schedules").jsonArray
            // Any item that throws, including a non-object element, is dropped. For example, 5
            // items with 2 bad ones give 3 schedules and invalidCount = 2.
            val parsed = items.mapNotNull { element -> runCatching { element.jsonObject.toCromsSchedule() }.getOrNull() }
            CromsEvent.ScheduleListReceived(parsed, invalidCount = items.size - parsed.size)
        }
    } catch (e: Exception) {
        CromsEvent.ScheduleListError(e.message ?: "스케줄 목록 해석 실패")
    }

/**
 * Throws on any missing or unparsable field; the caller turns that into a skipped item.
 */
private fun JsonObject.toCromsSchedule(): CromsSchedule {
    val tasks = getValue("mission").jsonObject.getValue("tasks").jsonArray.map { element ->
        val task = element.jsonObject
        val seq = task.getValue("seq").jsonPrimitive.int
        val action = task.string("action")
        // taskId is synthesized from seq, e.g. "schedule-3"; duplicate seq values produce
        // duplicate ids.
        CromsTask(
            taskId = "schedule-$seq", // seq 로 만든 합성 id
            seq = seq,
            action = action,
            patrolRoute = task.patrolRoute(action),
        )
    }.sortedBy { it.seq }
    require(tasks.isNotEmpty()) { "tasks가 비어 있다" }
    // ZoneId.of and the LocalDate/LocalTime parses throw on bad input. Only the first ten
    // characters of each exdate entry are parsed as a date, so a date-time string keeps its date
    // part. A missing exdate gives an empty set.
    return CromsSchedule(
        scheduleId = string("scheduleId"),
        name = string("name"),
        rrule = string("rrule"),
        timezone = ZoneId.of(string("timezone")),
        startDate = LocalDate.parse(string("startDate")),
        startTime = LocalTime.parse(string("startTime")),
        endTime = LocalTime.parse(string("endTime")),
        exdate = this["exdate"]?.jsonArray.orEmpty().map { LocalDate.parse(it.jsonPrimitive.content.take(10)) }.toSet(),
        presetMissionId = stringOrNull("presetMissionId"),
        repeatUntilEnd = stringOrNull("repeatUntilEnd")?.toBooleanStrictOrNull(),
        tasks = tasks,
    )
}

/** body.policy 객체 → [CromsPolicy]. 없거나 필드가 빠졌으면 null. */
private fun JsonObject.policyOrNull(): CromsPolicy? {
    // If any field is missing, the whole policy is null rather than partly filled. preempt must be
    // exactly "true" or "false".
    val policy = this["policy"] as? JsonObject ?: return null
    val priority = policy.stringOrNull("priority") ?: return null
    val preempt = policy.stringOrNull("preempt")?.toBooleanStrictOrNull() ?: return null
    return CromsPolicy(priority = priority, preempt = preempt)
}

/**
 * Only promote_custom_task reads promo_stops; every other action reads patrol_route.
 */
private fun routeKeyOf(action: String): String =
    if (action == "promote_custom_task") "promo_stops" else "patrol_route"

/** params의 순찰 경로를 읽는다 — `patrol_route[{poiId}]`/`promo_stops[{poiId}]`/원시 문자열 모두 허용(키 이름은 action으로 결정). */
private fun JsonObject.patrolRoute(action: String): List<CromsPatrolPoint> {
    // Missing params, or a route that is not an array, gives an empty route rather than an error.
    val params = this["params"] as? JsonObject ?: return emptyList()
    val route = params[routeKeyOf(action)] as? JsonArray ?: return emptyList()
    // Elements may be mixed. Objects need poiId, primitives become poiId directly, and a nested
    // array throws.
    return route.map { element ->
        if (element is JsonObject) {
            CromsPatrolPoint(
                poiId = element.string("poiId"),
                mapId = element.stringOrNull("mapId"),
                mapVersion = element.stringOrNull("mapVersion"),
            )
        } else {
            CromsPatrolPoint(poiId = element.jsonPrimitive.content, mapId = null, mapVersion = null)
        }
    }
}

private fun JsonObject.string(key: String): String =
    requireNotNull(stringOrNull(key)) { "$key 없음" }

private fun JsonObject.stringOrNull(key: String): String? {
    val element = this[key] ?: return null
    // An explicit null is treated the same as an absent key; a non-primitive value still throws in
    // jsonPrimitive.
    if (element is JsonNull) return null
    return element.jsonPrimitive.contentOrNull
}
