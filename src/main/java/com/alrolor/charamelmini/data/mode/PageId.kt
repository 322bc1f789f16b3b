/*
 * Collects the string IDs of pages, grouped by flow: main, info and FAQ, docent, facility, photo
 * and event.
 */
package com.alrolor.charamelmini.data.mode

/**
 * ページIDの定数。
 */
object PageId {
    const val MAIN = "main"
    const val INFO_MENU = "info-menu"
    const val FAQ = "faq"
    const val ANSWER_FAQ = "answer-faq"
    const val INFO_DETAIL = "info-detail"
    const val DOCENT = "docent"
    const val DOCENT_MENU = "docent-menu"
    /**
     * docentEndWaitSec looks up this value and DOCENT_END as string literals, so changing either
     * value here would not change that lookup.
     */
    const val DOCENT_WAIT = "docent-wait"
    const val DOCENT_END = "docent-end"
    const val FACILITY = "facility"
    const val FACILITY_DETAIL = "facility-detail"
    const val PHOTO = "photo"
    const val PHOTO_SHOOT_SELECT = "photo-shoot-select"
    const val PHOTO_SHOOT = "photo-shoot"
    const val PHOTO_SHOOT_RESULT = "photo-shoot-result"
    const val PHOTO_WITH = "photo-with"
    const val PHOTO_WITH_END = "photo-with-end"
    const val EVENT = "event"

}
