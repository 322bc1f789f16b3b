/*
 * Defines the contract for loading mode content by version and reading it per AppLanguage, along
 * with the content version and bundle schema version the app uses; load reports Success or a
 * Failure that carries a message.
 */
package com.alrolor.charamelmini.data.mode

import com.alrolor.charamelmini.port.language_port.AppLanguage

/** 使用するコンテンツのバージョン。 */
const val ACTIVE_CONTENT_VERSION = "1.0.0"

/** アプリがパース・再生できるコンテンツバンドル schema_version。 */
const val SUPPORTED_CONTENT_SCHEMA_VERSION = 1

/**
 * モードデータの読み込みと保持を担うリポジトリ。
 */
interface ModeRepository {
    fun getAll(language: AppLanguage): List<ModeData>
    fun isAvailable(language: AppLanguage): Boolean
    /**
     * モードデータを読み込み保持する。
     *
     * @param version 読み込むコンテンツのバージョン
     */
    fun load(version: String): ModeLoadResult

    /**
     * 共通 TTS テキストを返す。
     * 見つからない場合は null。
     */
    fun commonTtsTextOrNull(key: String, language: AppLanguage): String?

    fun missionModes(): Map<String, String>
}
