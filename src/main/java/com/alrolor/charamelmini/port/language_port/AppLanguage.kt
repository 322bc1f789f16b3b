/*
 * Lists the two supported app languages, each paired with its locale tag.
 */
package com.alrolor.charamelmini.port.language_port

enum class AppLanguage(val code: String) {
    Korean("ko"),
    English("en"),
}
