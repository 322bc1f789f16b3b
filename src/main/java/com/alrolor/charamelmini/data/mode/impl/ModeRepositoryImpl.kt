/*
 * Loads a versioned content document, decodes it and turns it into per-language mode lists,
 * per-language common TTS texts and a mission mode map. Only schema version 1 is accepted. Each
 * successful load replaces all three maps, and the query methods read those maps. Until load
 * succeeds, the queries report nothing available and return empty or null results.
 */
package com.alrolor.charamelmini.data.mode.impl

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.data.mode.ModeLoadResult
import com.alrolor.charamelmini.data.mode.ModeRepository
import com.alrolor.charamelmini.port.language_port.AppLanguage
import kotlinx.serialization.json.Json

/**
 * `ModeDataSource.load(version)` 로 읽은 `ContentDocumentDto` 를
 * 언어별 모드 데이터와 공통 TTS 텍스트로 변환해 보관한다.
 */
class ModeRepositoryImpl(
    private val taskDataSource: ModeDataSource,
) : ModeRepository {

    /**
     * ignoreUnknownKeys lets the document carry fields the DTOs do not declare without failing the
     * decode.
     */
    private val json: Json = Json {
        ignoreUnknownKeys = true
    }

    /**
     * A language is a key here only if the document listed its code. isAvailable depends on that
     * key being present.
     */
    private var modeDataMap: Map<AppLanguage, List<ModeData>> = emptyMap()
    private var commonTtsMap: Map<AppLanguage, Map<String, String>> = emptyMap()
    private var missionModeMap: Map<String, String> = emptyMap()

    override fun load(version: String): ModeLoadResult {
        return try {
            // A missing document from the data source becomes a Failure instead of an exception.
            val body = taskDataSource.load(version)
                ?: return ModeLoadResult.Failure("Content document not found")
            val document = json.decodeFromString(ContentDocumentDto.serializer(), body)
            // Any other version, for example 2, returns Failure before any map is assigned.
            if (document.body.schemaVersion != 1) {
                return ModeLoadResult.Failure(
                    "Unsupported schemaVersion: ${document.body.schemaVersion}"
                )
            }
            // Going over AppLanguage.entries keeps enum order and drops document codes that match
            // no entry.
            val activeLanguages = AppLanguage.entries.filter { it.code in document.body.languages }
            modeDataMap = activeLanguages.associateWith { language ->
                document.toModeDataList(language).map { modeData ->
                    modeData.withoutDisabledButtons(language)
                }
            }
            commonTtsMap = activeLanguages.associateWith { language ->
                document.body.commonTts.mapNotNull { (key, perLanguage) ->
                    val text = perLanguage[language.code]?.text?.takeIf(String::isNotBlank)
                    text?.let { key to it }
                }.toMap()
            }
            missionModeMap = document.body.missionModes
            ModeLoadResult.Success
        } catch (e: Exception) {
            ModeLoadResult.Failure(
                errorMsg = e.message ?: "Failed to load mode data",
                cause = e,
            )
        }
    }

    override fun isAvailable(language: AppLanguage): Boolean =
        language in modeDataMap

    /**
     * Languages the document did not list yield an empty list.
     */
    override fun getAll(language: AppLanguage): List<ModeData> =
        modeDataMap[language].orEmpty()

    override fun commonTtsTextOrNull(key: String, language: AppLanguage): String? =
        commonTtsMap[language].orEmpty()[key]

    override fun missionModes(): Map<String, String> = missionModeMap
}
