/*
 * Checks a JSON manifest string and returns error messages; an empty list means no errors were
 * found. Parsing goes from the root object to "contract" and then to its "actions" array. Each
 * action's "name" picks a per-action checker, and their error lists are joined in action order.
 * Names without a checker are logged and add nothing. Any exception during parsing or key lookup
 * replaces the whole result with one failure message, so errors already gathered are dropped.
 */
package com.alrolor.charamelmini.port.croms_manifest_checker

import android.util.Log
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class CromsManifestCheckerPortImpl : CromsManifestCheckerPort {

    override fun check(data: String): List<String> {
        return try {
            // A malformed string, a non-object root, or a missing "contract" or "actions" key
            // throws here, and the catch below handles it.
            val root = Json.parseToJsonElement(data).jsonObject
            val contract = root.getValue("contract").jsonObject
            val actions = contract.getValue("actions").jsonArray

            // flatMap keeps action order; for example, two failing actions with one error each
            // give a two-element list.
            actions.flatMap { actionElement ->
                val action = actionElement.jsonObject
                // If "name" is JSON null, content is the text "null", which falls through to the
                // else branch; a missing "name" throws instead.
                val actionName = action.getValue("name").jsonPrimitive.content

                when (actionName) {
                    "goto_pose" -> checkGotoPose(action)

                    "goto_poi" -> checkGotoPoi(action)

                    "goto_home" -> checkGotoHome(action)

                    "goto_dock" -> checkGotoDock(action)

                    "goto_guide" -> checkGotoGuide(action)

                    "guide_custom_task" -> checkGuideCustomTask(action)

                    "promote_custom_task" -> checkPromoteCustomTask(action)

                    "docent" -> checkDocent(action)

                    "goto_docent" -> checkGotoDocent(action)

                    "docent-play" -> checkDocentPlay(action)

                    "patrol_route" -> checkPatrolRoute(action)

                    "patrol_ai" -> checkPatrolAi(action)

                    "docking" -> checkDocking(action)

                    "undocking" -> checkUndocking(action)

                    "docent_custom_task" -> checkDocentCustomTask(action)

                    "patrol_route_asap" -> checkPatrolRouteAsap(action)

                    "rest_mode" -> checkRestMode(action)

                    else -> {
                        // 알려지지 않은 액션은 무시하고 에러 없음으로 처리
                        Log.w(TAG, "지원하지 않는 액션, 무시: $actionName")
                        emptyList()
                    }
                }
            }
        } catch (e: Throwable) {
            // When the exception has no message, the text ends with "null".
            listOf("매니페스트 검사 실패: ${e.message}")
        }
    }

    private fun checkGotoPose(action: JsonObject): List<String> { // goto_pose 검증
        // A missing "params" gives one error, but a "params" that is not an array throws, and
        // check turns that into the failure message.
        val params = action["params"]?.jsonArray
            ?: return listOf("goto_pose: params가 없습니다.")

        // Entries lacking key, type or required are dropped, as are entries whose required is not
        // exactly "true" or "false" (a JSON string "true" also passes). A dropped destination is
        // then reported as missing, not as unsupported. With duplicate keys, toMap keeps the last
        // entry.
        val actualParams = params.mapNotNull { param ->
            val obj = param.jsonObject
            val key = obj["key"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val type = obj["type"]?.jsonPrimitive?.content ?: return@mapNotNull null
            val required = obj["required"]?.jsonPrimitive?.content?.toBooleanStrictOrNull()
                ?: return@mapNotNull null
            key to (type to required)
        }.toMap()

        // Maps each allowed key to its expected (type, required) pair.
        val expectedParams = mapOf(
            "destination" to ("object" to true),
        )

        val errors = mutableListOf<String>()

        // 필수 파라미터 검증
        for ((expectedKey, expected) in expectedParams) {
            val actual = actualParams[expectedKey]
            if (actual == null) {
                errors.add("goto_pose: 파라미터 '$expectedKey'가 없거나 정의가 잘못되었습니다.")
                // Skips the type and required comparisons, which would need an actual entry.
                continue
            }
            if (actual.first != expected.first) {
                errors.add("goto_pose: '$expectedKey' 타입 불일치 (기대: ${expected.first}, 실제: ${actual.first})")
            }
            if (actual.second != expected.second) {
                errors.add("goto_pose: '$expectedKey' 필수 여부 불일치")
            }
        }

        // 추가된 미지원 파라미터 검증
        val actualKeys = actualParams.keys
        val expectedKeys = expectedParams.keys
        // Set difference; for example, actual {destination, speed} reports only speed.
        val unexpectedKeys = actualKeys - expectedKeys
        unexpectedKeys.forEach {
            errors.add("goto_pose: 지원하지 않는 파라미터 '$it'")
        }

        // Errors for expected keys come first, then the unsupported keys.
        return errors
    }

    private fun checkGotoPoi(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkGotoHome(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkGotoDock(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkGotoGuide(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkGuideCustomTask(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkPromoteCustomTask(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkDocent(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkGotoDocent(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkDocentPlay(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkPatrolRoute(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkPatrolAi(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkDocking(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkUndocking(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkDocentCustomTask(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkPatrolRouteAsap(action: JsonObject): List<String> {
        return emptyList()
    }

    private fun checkRestMode(action: JsonObject): List<String> {
        // A missing "params" is accepted; a non-array value throws and is caught in check.
        val params = action["params"]?.jsonArray ?: return emptyList()
        // Any non-empty array yields exactly one error, whatever it contains.
        return if (params.isNotEmpty()) listOf("rest_mode: params가 없어야 합니다.") else emptyList()
    }

    companion object {
        /**
         * Tag used by the Log.w call for unknown action names.
         */
        private const val TAG = "CromsManifestChecker"
    }
}
