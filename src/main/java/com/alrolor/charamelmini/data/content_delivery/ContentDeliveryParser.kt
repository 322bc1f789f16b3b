/*
 * Converts raw content delivery API response text into sealed result values without letting
 * exceptions escape. Each parse first reads the text as a generic JSON tree to choose its shape,
 * then decodes the same text again into the typed DTO. Bodies with an "error" key become Error,
 * and any failure becomes ParseError.
 */
package com.alrolor.charamelmini.data.content_delivery

import com.alrolor.charamelmini.data.mode.impl.ContentDocumentDto
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

// ContentDelivery API のJSONパーサ
object ContentDeliveryParser {
    /**
     * Unknown keys are ignored, so fields that the DTOs lack do not fail decoding.
     */
    private val json =
        Json {
            ignoreUnknownKeys = true
        }

    /**
     * 一覧レスポンスをパースする
     */
    fun parseList(raw: String): ContentListResult =
        try {
            val element = json.parseToJsonElement(raw)
            // A top-level array is a success list, and an object is accepted only when it carries
            // "error", so {} gives ParseError.
            when (element) {
                is JsonArray -> {
                    val contents = json.decodeFromString<List<ContentSummaryDto>>(raw)
                    ContentListResult.Success(contents)
                }
                is JsonObject -> {
                    if (element.containsKey("error")) {
                        val payload = json.decodeFromString(ErrorResponseDto.serializer(), raw).error
                        ContentListResult.Error(payload.code, payload.message)
                    } else {
                        ContentListResult.ParseError("Unexpected object in list response")
                    }
                }
                else -> ContentListResult.ParseError("Unexpected list response")
            }
        } catch (e: Exception) {
            ContentListResult.ParseError(e.message ?: "list parse error")
        }

    /**
     * 受信レスポンスをパースする
     */
    fun parseReceive(raw: String): ContentReceiveResult =
        try {
            // jsonObject throws when the top level is not an object, and the catch below turns
            // that into a ParseError.
            val element = json.parseToJsonElement(raw).jsonObject
            if (element.containsKey("error")) {
                val payload = json.decodeFromString(ErrorResponseDto.serializer(), raw).error
                ContentReceiveResult.Error(payload.code, payload.message)
            } else {
                val document = json.decodeFromString(ContentDocumentDto.serializer(), raw)
                ContentReceiveResult.Success(document)
            }
        } catch (e: Exception) {
            ContentReceiveResult.ParseError(e.message ?: "receive parse error")
        }
}
