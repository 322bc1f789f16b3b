/*
 * Holds one docent group: name, optional icon, list speech, enabled flag and entries.
 */
package com.alrolor.charamelmini.data.mode

data class DocentGroupData(
    val name: String,
    val icon: ContentIcon? = null,
    val disabledLanguages: List<String> = emptyList(),
    val listTts: Speech,
    val enabled: Boolean = true,
    val docentDataList: List<DocentData>,
)
