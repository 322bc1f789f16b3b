/*
 * Holds one named info group with an optional icon and its entries.
 */
package com.alrolor.charamelmini.data.mode

data class InfoGroupData(
    val name: String,
    val icon: ContentIcon? = null,
    val disabledLanguages: List<String> = emptyList(),
    val infoDataList: List<InfoData>,
)
