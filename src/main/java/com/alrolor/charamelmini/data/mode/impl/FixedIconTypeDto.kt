/*
 * Lists the fixed icon kinds as a serializable enum, encoded and decoded by each constant's exact
 * name.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

/**
 * @description 고정 아이콘 타입 열거형
 */
@Serializable
enum class FixedIconTypeDto {
    INFO,
    NAVIGATION,
    PROGRAM,
    FAQ,
    FACILITY,
    DOCENT,
    PHOTO,
    /**
     * Renaming any constant breaks decoding of data that still uses the old name.
     */
    DOCENT_GENERAL,
    DOCENT_CHILDREN,
    DOCENT_FIELD_TRIP,
    DOCENT_EXPERT,
    INFO_CENTER,
    INFO_HONEYBEE,
    INFO_EXHIBITION,
    INFO_ORGANIC,
    INFO_EDUCATION
}
