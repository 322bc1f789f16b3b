/*
 * Returns the problems found in a content document. An empty list means the document passed every
 * check.
 */
package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.data.mode.impl.ContentDocumentDto

fun contentProblemsOf(
    document: ContentDocumentDto,
    defaultLanguage: String,
    isCached: (String) -> Boolean,
): List<String> = buildList {
    val body = document.body
    if (body.schemaVersion != 1) add("지원하지 않는 schemaVersion: ${body.schemaVersion}")
    if (defaultLanguage !in body.languages) add("기본 언어($defaultLanguage)가 없다")
    val missing = document.files.filterNot { isCached(it.sha256) }
    if (missing.isNotEmpty()) {
        // If three files are missing, this gives one message with the count 3 and names only the
        // first, by file name or by the first 12 hash characters.
        add("미디어 ${missing.size}개가 없다: ${missing.first().fileName ?: missing.first().sha256.take(12)}")
    }
}
