/*
 * Models an icon as either one of the built-in FixedIconType values or a Custom icon given by a
 * path string.
 */
package com.alrolor.charamelmini.data.mode

sealed interface ContentIcon {

    /**
     * 固定アイコン
     */
    data class Fixed(val fixedType: FixedIconType) : ContentIcon

    /**
     * カスタムアイコン
     */
    data class Custom(val path: String) : ContentIcon
}
