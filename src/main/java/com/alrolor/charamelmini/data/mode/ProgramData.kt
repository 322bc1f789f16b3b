package com.alrolor.charamelmini.data.mode

/**
 * Only title is required; every other field is a String that defaults to empty.
 */
data class ProgramData(
    val ttsText: String = "",
    val title: String,
    val imagePath: String = "",
    val date: String = "",
    val location: String = "",
    val target: String = "",
    val descText: String = "",
    val tags: String = "",
)
