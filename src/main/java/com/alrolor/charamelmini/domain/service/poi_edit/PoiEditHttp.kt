/*
 * Parses and checks HTTP requests for a local POI editing endpoint on port 8766, and builds its
 * JSON replies. parseRequestLine splits the request line into method, path and decoded query.
 * poiEditRouteOf turns these into a PoiEditRoute, or into an Invalid route that already holds an
 * error response. isLocalHost, isPoiEditChange and poiEditContentTypeError gate write routes by
 * Host and Content-Type. Add and update bodies come back as Ok with a typed body or as Bad with a
 * ready 400 response, and all output goes through one shared Gson instance.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import com.alrolor.charamelmini.port.robot.RobotPlace
import com.alrolor.charamelmini.port.robot.RobotPose
import com.alrolor.charamelmini.port.robot.placeTypeNameOf
import com.alrolor.charamelmini.port.robot.placeTypeOf
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import kotlin.math.abs

/** POI 편집 HTTP 포트 */
internal const val POI_EDIT_PORT = 8766

/**
 * serializeNulls keeps keys such as mapName, robotSn or pose in the output with a JSON null value
 * instead of dropping them.
 */
private val gson = GsonBuilder().serializeNulls().create()

/** Host 헤더 host 부분이 와야 하는 로컬 호스트 이름들(포트 제거 후 비교) */
private val LOCAL_HOST_NAMES = setOf("localhost", "127.0.0.1", "[::1]")

/** 요청 줄 "METHOD target HTTP/x" → (대문자 method, path, query). 형식이 틀리면 null */
@Throws(UnsupportedEncodingException::class)
internal fun parseRequestLine(line: String): Triple<String, String, Map<String, String>>? {
    // The line is split on single spaces, so "GET /v1/pois HTTP/1.1" gives three parts, while a
    // doubled space gives an extra empty part and the line is rejected.
    val parts = line.trim().split(" ")
    if (parts.size != 3 || !parts[2].startsWith("HTTP/")) return null
    val target = parts[1]
    val path = target.substringBefore("?")
    // A target without "?" yields an empty raw query, which parseQuery turns into an empty map.
    val rawQuery = target.substringAfter("?", "")
    // URLDecoder throws IllegalArgumentException on malformed escapes such as "%zz", so bad
    // encoding returns null just as a malformed line does.
    val query = try {
        parseQuery(rawQuery)
    } catch (e: IllegalArgumentException) {
        return null // 잘못된 퍼센트 인코딩
    }
    // Only the method is uppercased, so "get" routes as GET, while the path keeps its case.
    return Triple(parts[0].uppercase(), path, query)
}

/** "a=1&b=2" → URL 디코딩된 키·값 맵(빈 조각은 무시) */
@Throws(UnsupportedEncodingException::class)
internal fun parseQuery(rawQuery: String): Map<String, String> =
    rawQuery.split("&").filter { it.isNotEmpty() }.associate {
        // A piece without "=" maps to an empty value, so "flag&a=1" gives {flag="", a="1"}; with
        // duplicate keys the last one wins, and "+" decodes to a space.
        URLDecoder.decode(it.substringBefore("="), "UTF-8") to
            URLDecoder.decode(it.substringAfter("=", ""), "UTF-8")
    }

/** method+path → [PoiEditRoute] */
internal fun poiEditRouteOf(method: String, path: String, query: Map<String, String>): PoiEditRoute =
    when (path.trimEnd('/')) {
        "/v1/status" -> if (method == "GET") PoiEditRoute.Status else
            PoiEditRoute.Invalid(poiEditError(405, "method_not_allowed", "$method $path"))
        "/v1/pois" -> when (method) {
            "GET" -> PoiEditRoute.ListPois
            "PUT" -> PoiEditRoute.UpdatePoi
            "POST" -> PoiEditRoute.AddPoi
            "DELETE" -> query["name"]?.takeIf { it.isNotBlank() }?.let { PoiEditRoute.DeletePoi(it) }
                ?: PoiEditRoute.Invalid(poiEditError(400, "invalid_field", "name 쿼리가 필요합니다"))
            else -> PoiEditRoute.Invalid(poiEditError(405, "method_not_allowed", "$method $path"))
        }
        "/v1/pois/sync" -> if (method == "POST") PoiEditRoute.Sync else
            PoiEditRoute.Invalid(poiEditError(405, "method_not_allowed", "$method $path"))
        else -> PoiEditRoute.Invalid(poiEditError(404, "unknown_route", "$method $path"))
    }

/** 쓰기(변경) 경로인지 여부 */
internal fun PoiEditRoute.isPoiEditChange(): Boolean = when (this) {
    // DeletePoi is matched with an is-check because it carries the name from the query, while the
    // other routes are single objects.
    PoiEditRoute.AddPoi, PoiEditRoute.UpdatePoi, is PoiEditRoute.DeletePoi, PoiEditRoute.Sync -> true
    else -> false
}

/** Host 헤더가 같은 기기(localhost) 인지 */
internal fun isLocalHost(host: String?): Boolean {
    // A request with no Host header is treated as not local.
    if (host == null) return false
    val h = host.trim().lowercase()
    // "[::1]:8766" keeps the bracketed part "[::1]", and "localhost:8766" drops the port to
    // "localhost"; an unbracketed "::1" becomes "" and is not local.
    val name = if (h.startsWith("[")) h.substringBefore("]") + "]" else h.substringBefore(":")
    return name in LOCAL_HOST_NAMES
}

/** 쓰기 경로는 application/json 만 허용 — 아니면 에러 응답, 허용 시 null */
internal fun poiEditContentTypeError(route: PoiEditRoute, contentType: String?): PoiEditResponse? {
    // DeletePoi is left out because it takes its input from the query, not from a body.
    val needsJson = route is PoiEditRoute.AddPoi || route is PoiEditRoute.UpdatePoi || route is PoiEditRoute.Sync
    // Parameters such as "; charset=utf-8" are dropped, and the compare below ignores case; a
    // missing header gives null, which fails the check and returns 415.
    val ct = contentType?.substringBefore(";")?.trim()
    return if (needsJson && !ct.equals("application/json", true))
        poiEditError(415, "unsupported_media_type",
            "Content-Type은 application/json이어야 합니다: $contentType")
    else null
}

// ── body 파서 ────────────────────────────────────────────────────────────────

/** type 은 문자열 이름만(숫자 금지), x·y 는 같이 보내거나 같이 생략, theta 는 x·y 와 함께만 */
internal fun parseAddPoiBody(body: String): PoiEditBody<AddPoiBody> {
    // Each check returns early, so only the first problem found is reported.
    val obj = jsonObjectOrNull(body) ?: return badJson()
    val name = stringField(obj, "name") ?: return badField("name이 필요합니다")
    // numberField gives null only for a wrong type, so a missing or null x passes here as
    // Field(null).
    val x = numberField(obj, "x") ?: return badField("x는 숫자여야 합니다")
    val y = numberField(obj, "y") ?: return badField("y는 숫자여야 합니다")
    val theta = numberField(obj, "theta") ?: return badField("theta는 숫자여야 합니다")
    // x=1 sent without y fails here, as does y sent without x.
    if ((x.value == null) != (y.value == null)) return badField("x와 y는 같이 보내야 합니다")
    // x and y may be sent without theta, but theta may not be sent alone.
    if (x.value == null && theta.value != null) return badField("theta만 보낼 수 없습니다(x · y와 같이)")
    // A missing or null type gives null, while a number or a string that placeTypeOf does not know
    // is rejected.
    val typeRaw = obj.get("type")
    val type =
        if (typeRaw == null || typeRaw.isJsonNull) null
        else (typeRaw as? JsonPrimitive)?.takeIf { it.isString }?.asString
            ?.let { placeTypeOf(it) } ?: return badField("type을 알 수 없습니다: $typeRaw")
    return PoiEditBody.Ok(AddPoiBody(name, x.value, y.value, theta.value, type))
}

/**
 * Unlike the add body, x, y and theta may each be sent on their own here, with no pairing checks.
 */
internal fun parseUpdatePoiBody(body: String): PoiEditBody<UpdatePoiBody> {
    val obj = jsonObjectOrNull(body) ?: return badJson()
    val name = stringField(obj, "name") ?: return badField("name이 필요합니다")
    // The test is true when the key is absent or JSON null, and both mean no rename; a blank or
    // non-string newName is an error.
    val newName =
        if (obj.get("newName")?.isJsonNull != false) null
        else stringField(obj, "newName") ?: return badField("newName은 빈 문자열일 수 없습니다")
    val x = numberField(obj, "x") ?: return badField("x는 숫자여야 합니다")
    val y = numberField(obj, "y") ?: return badField("y는 숫자여야 합니다")
    val theta = numberField(obj, "theta") ?: return badField("theta는 숫자여야 합니다")
    // A request that changes nothing is rejected, so at least one of newName, x, y or theta must
    // be present.
    if (newName == null && x.value == null && y.value == null && theta.value == null)
        return badField("바꿀 값(newName · x · y · theta)이 없습니다")
    return PoiEditBody.Ok(UpdatePoiBody(name, newName, x.value, y.value, theta.value))
}

// ── 직렬화 ───────────────────────────────────────────────────────────────────

internal fun poiEditError(httpStatus: Int, code: String, message: String): PoiEditResponse {
    // Every error body has the same shape, {"ok":false,"error":code,"detail":text}, and the HTTP
    // status is carried separately.
    val json = JsonObject().apply {
        addProperty("ok", false)
        addProperty("error", code)
        addProperty("detail", message)
    }
    return PoiEditResponse(httpStatus, gson.toJson(json))
}

/** POI 목록 응답. withOk 이면 ok=true 를 붙인다 */
internal fun poisResponse(
    mapName: String, currentPlace: RobotPose?, places: List<RobotPlace>, withOk: Boolean,
): PoiEditResponse {
    val json = JsonObject().apply {
        // Without withOk the "ok" key is left out entirely, not written as false.
        if (withOk) addProperty("ok", true)
        addProperty("mapName", mapName)
        add("pose", poseJson(currentPlace))
        add("pois", gson.toJsonTree(places.map { it.toJson() }))
    }
    return PoiEditResponse(200, gson.toJson(json))
}

internal fun statusResponse(
    developerModeEnabled: Boolean, navigating: Boolean, mapName: String?,
    deviceSn: String?, currentPlace: RobotPose?,
): PoiEditResponse {
    val json = JsonObject().apply {
        addProperty("devMode", developerModeEnabled)
        addProperty("navigating", navigating)
        // A null mapName or robotSn is written as JSON null because of serializeNulls.
        addProperty("mapName", mapName)
        addProperty("robotSn", deviceSn)
        add("pose", poseJson(currentPlace))
    }
    return PoiEditResponse(200, gson.toJson(json))
}

/** 이름이 같은 첫 POI, 없으면 null */
internal fun List<RobotPlace>.placeNamedOrNull(name: String): RobotPlace? =
    firstOrNull { it.name == name }

private fun RobotPlace.toJson() = JsonObject().apply {
    addProperty("id", id)
    addProperty("name", name)
    addProperty("x", x)
    addProperty("y", y)
    addProperty("theta", theta)
    // The type is written as its string name, not as a number.
    addProperty("type", placeTypeNameOf(type))
    addProperty("alias", alias)
}

/**
 * A null pose becomes an explicit JSON null, so the "pose" key is always present.
 */
internal fun poseJson(pose: RobotPose?): JsonElement =
    if (pose == null) JsonNull.INSTANCE else JsonObject().apply {
        addProperty("x", pose.x)
        addProperty("y", pose.y)
        addProperty("theta", pose.theta)
    }

// ── JSON 필드 헬퍼 ───────────────────────────────────────────────────────────

/** 숫자 필드 값. value 가 null 이면 없음/null. */
private class Field(val value: Float?)

private fun jsonObjectOrNull(body: String): JsonObject? = try {
    // Valid JSON that is not an object, such as an array or a number, also gives null, so the
    // caller reports bad_json for it.
    JsonParser.parseString(body) as? JsonObject
} catch (e: JsonParseException) {
    null
}

/**
 * A value that is missing, not a string or blank (for example "  ") gives null.
 */
private fun stringField(obj: JsonObject, key: String): String? =
    (obj.get(key) as? JsonPrimitive)?.takeIf { it.isString }?.asString?.takeIf { it.isNotBlank() }

/** 숫자 키 해석 — 없음/null 이면 Field(null), 숫자가 아니거나 오버플로면 null(잘못된 타입) */
private fun numberField(obj: JsonObject, key: String): Field? {
    val el = obj.get(key) ?: return Field(null)
    if (el.isJsonNull) return Field(null)
    val prim = el as? JsonPrimitive ?: return null
    if (!prim.isNumber) return null
    // A number too large for a float, such as 1e39, becomes Infinity and fails the check; NaN also
    // fails because any comparison with it is false.
    val f = prim.asFloat
    return if (abs(f) <= Float.MAX_VALUE) Field(f) else null // Inf/NaN(overflow) 거부
}

/**
 * badJson and badField wrap the shared error format as PoiEditBody.Bad with status 400.
 */
private fun badJson() = PoiEditBody.Bad(poiEditError(400, "bad_json", "JSON 객체가 아닙니다"))
private fun badField(detail: String) =
    PoiEditBody.Bad(poiEditError(400, "invalid_field", detail))
