/*
 * Builds the CROMS facility map JSON from robot POIs and stores it in the maps directory under the
 * app's external files area. cromsMapOf drops POIs whose coordinates are not finite, gives each
 * remaining one a unique id and a kind, and rounds its pose. A version string is made from a pgm
 * hash and the POIs. saveCromsMap rewrites map.json and map.hash only when that version or the
 * stored schema differs.
 */
package com.alrolor.charamelmini.port.robot

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import java.security.MessageDigest
import java.time.Instant
import timber.log.Timber

private const val CROMS_MAP_DIR = "maps"
const val CROMS_MAP_HASH_FILE = "map.hash"
const val CROMS_MAP_ID = "map"
const val CROMS_MAP_JSON_FILE = "map.json"
const val CROMS_MAP_PGM_FILE = "map.pgm"
const val CROMS_MAP_SCHEMA = "croms-facility/v1"
/**
 * Upload marker. saveCromsMap deletes it whenever it writes a new map.json, and the stale-file
 * cleanup keeps it.
 */
private const val CROMS_MAP_UPLOADED_FILE = "mapUpload.hash"
/**
 * A version keeps the first 12 of the 64 hex characters.
 */
private const val CROMS_MAP_VERSION_LENGTH = 12
private const val CROMS_POI_SCALE = 4

/** 바이트 배열의 SHA-256 해시(소문자 hex). versioning 용. */
fun sha256Hex(bytes: ByteArray): String {
    val digest = MessageDigest.getInstance("SHA-256").digest(bytes)
    // Formatter treats a negative Byte as unsigned, so each byte gives exactly two digits; for
    // example, -1 gives "ff".
    return digest.joinToString("") { "%02x".format(it) }
}

/** CROMS 맵 버전 문자열. map.pgm 해시 + POI(이름·위치) 구성. */
fun cromsMapVersionOf(
    pgmSha256: String,
    pois: List<RobotPoi>,
): String {
    // Sorting makes the version independent of POI order. Each POI adds a name|x|y|theta line, so
    // a renamed or moved POI changes the key.
    val key =
        buildString {
            append(pgmSha256)
            pois
                .sortedWith(compareBy({ it.name }, { it.x }, { it.y }, { it.theta }))
                .forEach { append('\n').append("${it.name}|${it.x}|${it.y}|${it.theta}") }
        }
    return sha256Hex(key.toByteArray()).take(CROMS_MAP_VERSION_LENGTH)
}

/** 로봇 포트가 같은 디렉토리에 내용 해시 이름으로 두는 지도 파일(`<sha256>.pgm`). */
private val HASHED_PGM_FILE_NAME = Regex("[0-9a-f]{64}\\.pgm")

/**
 * map 디렉토리 파일 이름 중 보존 대상(map.pgm/map.json/map.hash/mapUpload.hash, `<sha256>.pgm`)이 아닌
 * 오래된 파일들.
 */
fun staleCromsMapFileNames(fileNames: List<String>): List<String> =
    (fileNames - setOf(CROMS_MAP_PGM_FILE, CROMS_MAP_JSON_FILE, CROMS_MAP_HASH_FILE, CROMS_MAP_UPLOADED_FILE))
        .filterNot { HASHED_PGM_FILE_NAME.matches(it) }

/** POI 이름의 한글 키워드로 종류를 분류한다. */
fun cromsPoiKindOf(name: String): String =
    when {
        // The dock keyword is tested first, so a name containing both a dock and a home keyword
        // counts as dock.
        name.contains("충전") -> "dock"
        name.contains("대기") || name.contains("초기위치") -> "home"
        else -> "normal"
    }

/** 중복 이름을 안정적으로 구분하기 위한 CROMS POI 이름/id 쌍. */
fun cromsPoiNamesAndIdsOf(names: List<String>): List<Pair<String, String>> {
    // usedCounts keeps the last suffix for each base name. usedIds holds every id issued, so a
    // generated id never clashes with a later literal name. For example, A, A, A-2 yield A, A-2,
    // A-2-2.
    val usedCounts = mutableMapOf<String, Int>()
    val usedIds = mutableSetOf<String>()
    return names.mapIndexed { index, original ->
        val base = original.trim().ifEmpty { "poi-${index + 1}" }
        var suffix = usedCounts.getOrDefault(base, 0)
        var id: String
        do {
            suffix++
            id = if (suffix == 1) base else "$base-$suffix"
        } while (id in usedIds)
        usedCounts[base] = suffix
        usedIds += id
        base to id
    }
}

/** heading 을 [-π, π] 로 wrap. */
fun wrapPi(theta: Double): Double = Math.IEEEremainder(theta, 2.0 * Math.PI)

/** 유한한 좌표만 허용 (NaN/Infinity 제외) — 제출용 map.json. */
fun isCromsPoiValid(poi: RobotPoi): Boolean =
    poi.x.isFinite() && poi.y.isFinite() && poi.theta.isFinite()

/** POI 값을 요청 파일과 map upload guard 가 같도록 명시적 반올림한다. */
private fun roundForCroms(value: Double): Double = BigDecimal(value).setScale(CROMS_POI_SCALE, RoundingMode.HALF_EVEN).toDouble()

/** 맵 파일이 놓이는 디렉토리 (앱 외부 파일 영역 하위 maps/). */
fun cromsMapDir(context: Context): File = File(context.getExternalFilesDir(null), CROMS_MAP_DIR)

fun cromsMapUploadedFile(context: Context): File = File(cromsMapDir(context), CROMS_MAP_UPLOADED_FILE)

/** ROS map 메타 + POI 를 조립해 [CromsMap] 을 만든다. JSON 직렬화/저장은 [saveCromsMap] 이 담당한다. */
fun cromsMapOf(
    resolution: Double,
    originX: Double,
    originY: Double,
    pois: List<RobotPoi>,
): CromsMap {
    // 유한한 좌표만 허용 — 무효 POI 는 제외하고 로그로 남긴다.
    val (valid, invalid) = pois.partition { isCromsPoiValid(it) }
    // Invalid POIs are removed before naming, so poi-N positions count only the valid ones.
    invalid.forEach { Timber.w("관제 지도: 좌표가 잘못된 POI 제외 $it") }
    // createdAt changes on every call but is not part of the version, so the version alone decides
    // saving. Theta is wrapped before rounding, and the origin angle is always 0.
    return CromsMap(
        schema = CROMS_MAP_SCHEMA,
        createdAt = Instant.now().toString(),
        source = CromsMapSource("robot", "orionstar", ""),
        floor = CromsMapFloor(0),
        map =
            CromsMapInfo(
                mapId = CROMS_MAP_ID,
                resolution = resolution,
                origin = CromsMapOrigin(originX, originY, 0.0),
            ),
        pois =
            valid.zip(cromsPoiNamesAndIdsOf(valid.map { it.name })) { p, naming ->
                CromsMapPoi(
                    id = naming.second,
                    name = naming.first,
                    kind = cromsPoiKindOf(naming.first),
                    x = roundForCroms(p.x.toDouble()),
                    y = roundForCroms(p.y.toDouble()),
                    theta = roundForCroms(wrapPi(p.theta.toDouble())),
                )
            },
        routes = emptyList(),
        devices = emptyList(),
        zones = emptyList(),
    )
}

/**
 * 업로드 필요 여부 판정 — 버전과 스키마가 모두 일치해야 최신으로 간주한다.
 * map.json 이 없으면 스키마가 일치하지 않아 다시 저장된다.
 */
fun isCromsMapUpToDate(
    savedVersion: String?,
    savedSchema: String?,
    version: String,
): Boolean = savedVersion == version && savedSchema == CROMS_MAP_SCHEMA

/**
 * [version]이 다르면 [cromsMap]을 map.json에 저장하고, 결과와 무관하게 오래된 map 파일을 정리한다.
 */
fun saveCromsMap(
    context: Context,
    version: String,
    cromsMap: CromsMap,
) {
    val mapDir = cromsMapDir(context)
    try {
        // If mkdirs fails, the function returns early, which also skips the stale-file cleanup.
        if (!mapDir.exists() && !mapDir.mkdirs()) {
            Timber.e("Failed to create map directory: ${mapDir.absolutePath}")
            return
        }

        val jsonFile = File(mapDir, CROMS_MAP_JSON_FILE)
        val hashFile = File(mapDir, CROMS_MAP_HASH_FILE)

        val savedVersion = hashFile.takeIf { it.exists() }?.readText()
        // A missing or unparsable map.json gives a null schema, which forces a rewrite.
        val savedSchema = jsonFile.takeIf { it.exists() }?.readText()?.let { schemaOrNull(it) }

        if (isCromsMapUpToDate(savedVersion, savedSchema, version)) {
            Timber.i("CROMS map unchanged: $version")
        } else {
            // map.json is written before map.hash. If the hash write fails, the old version stays,
            // so the next call rewrites.
            jsonFile.writeText(Gson().toJson(cromsMap))
            hashFile.writeText(version)
            cromsMapUploadedFile(context).delete()
            Timber.i("CROMS map saved: ${jsonFile.absolutePath} $version")
        }

        // 보존 대상이 아닌 오래된 map 파일을 지운다.
        mapDir.list().orEmpty().toList()
            .forEach { file ->
                staleCromsMapFileNames(listOf(file)).forEach { File(mapDir, it).delete() }
            }
    } catch (e: Exception) {
        // Any exception ends the call here and skips the remaining steps, including cleanup.
        Timber.e(e, "Failed to save CROMS map")
    }
}

/**
 * 로봇 지도([pgmFile], 내용 해시 [pgmSha256])와 POI 로 관제 지도 파일을 갱신하고 그 지도 버전을 돌려준다.
 * map.pgm 은 내용이 바뀐 때만 새로 복사하고, map.json/map.hash 는 [saveCromsMap] 이 버전을 보고 쓴다.
 */
fun saveCromsMapFiles(
    context: Context,
    pgmFile: File,
    pgmSha256: String,
    resolution: Double,
    originX: Double,
    originY: Double,
    pois: List<RobotPoi>,
): String {
    val version = cromsMapVersionOf(pgmSha256, pois)
    val pgmCopy = File(cromsMapDir(context).apply { mkdirs() }, CROMS_MAP_PGM_FILE)
    if (!pgmCopy.exists() || sha256Hex(pgmCopy.readBytes()) != pgmSha256) {
        pgmFile.copyTo(pgmCopy, overwrite = true)
    }
    saveCromsMap(context, version, cromsMapOf(resolution, originX, originY, pois))
    return version
}

/**
 * Returns null when the text is not a JSON object or when schema is missing or not a string.
 */
private fun schemaOrNull(json: String): String? =
    runCatching { Gson().fromJson(json, JsonObject::class.java)?.get("schema")?.asString }.getOrNull()
