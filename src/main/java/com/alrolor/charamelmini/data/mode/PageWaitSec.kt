/*
 * Looks up per-page wait seconds from a map keyed by page ID, with fallbacks.
 */
package com.alrolor.charamelmini.data.mode

/**
 * An empty map yields 20 for every page, docent-end included.
 */
private const val DEFAULT_PAGE_WAIT_SEC = 20

/** PageIdから待機秒数マップを引く。未設定はデフォルト値。 */
fun Map<String, Int>.pageWaitSec(pageId: String) = this[pageId] ?: DEFAULT_PAGE_WAIT_SEC

/**
 * docent-end ページの待機秒数。未設定なら docent-wait の待機秒数を使う。
 */
fun Map<String, Int>.docentEndWaitSec() = this["docent-end"] ?: pageWaitSec("docent-wait")
