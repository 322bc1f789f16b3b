/*
 * Turns the standby entry at an index of promote mode data into an image slide. It gives null for
 * non-promote data, an out-of-range index, or media that imageSlideOrNull rejects.
 */
@file:JvmName("PromoteModeWorkKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode.promote

import com.alrolor.charamelmini.data.mode.ModeData
import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide
import com.alrolor.charamelmini.domain.app_phase.operating.mode.getMedia
import com.alrolor.charamelmini.domain.app_phase.operating.mode.imageSlideOrNull

fun ModeData.contentSlideOrNull(index: Int): ImageSlide? =
    (this as? ModeData.Promote)
        ?.standbyDataList
        ?.getOrNull(index)
        ?.screenData
        ?.let { getMedia(it) }
        ?.imageSlideOrNull()
