package com.alrolor.charamelmini.data.mode

/**
 * Every field is a required String, date included, with no defaults.
 */
data class ProgramData(
    val ttsText: String,
    val name: String,
    val image: String,
    val date: String,
    val location: String,
    val target: String,
    val intro: String,
)
