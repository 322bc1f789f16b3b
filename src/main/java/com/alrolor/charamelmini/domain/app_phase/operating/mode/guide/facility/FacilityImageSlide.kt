/*
 * Keeps the facility screen's image slideshow as ImageSlide values. A new slide starts at image 0
 * with a three-second countdown. Each tick counts down and moves to the next image, wrapping at
 * the end. Manual moves clamp the index and leave the countdown alone; resetFacilityWait restarts
 * it.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.facility

import com.alrolor.charamelmini.domain.app_phase.operating.mode.ImageSlide

/** 画像スライドの切り替え間隔（秒）。 */
private const val FACILITY_IMAGE_SLIDE_SEC = 3

/** スライドを開始した時の初期状態を返す。 */
fun facilityImageSlideStart(): ImageSlide = ImageSlide(0, FACILITY_IMAGE_SLIDE_SEC)

/**
 * 1秒経過ごとにスライドを進める。
 *
 * remainingSec が1のときに次の画像へ切り替え、3秒間隔で一周させる。
 */
fun ImageSlide.tickFacility(imageCount: Int): ImageSlide {
    // With zero or one image there is nothing to rotate, so the state is returned unchanged and
    // the countdown stays where it is.
    if (imageCount <= 1) return this
    return if (remainingSec > 1) {
        copy(remainingSec = remainingSec - 1)
    } else {
        // For example, index 2 of 3 images wraps to 0 and the countdown restarts at 3.
        ImageSlide(
            imageIndex = (imageIndex + 1) % imageCount,
            remainingSec = FACILITY_IMAGE_SLIDE_SEC,
        )
    }
}

/** 手動スワイプ後に3秒待ち時間をリセットする。 */
fun ImageSlide.resetFacilityWait(): ImageSlide =
    copy(remainingSec = FACILITY_IMAGE_SLIDE_SEC)

/**
 * 手動スワイプで画像を [delta] 枚ずらす。
 *
 * @param imageCount 施設の登録画像枚数
 */
fun ImageSlide.moveFacilityImage(delta: Int, imageCount: Int): ImageSlide {
    // Clamping at 0 keeps the range valid for an empty list, where coerceIn would otherwise throw.
    // For example, index 1 with delta -3 stops at 0 and does not wrap.
    val last = (imageCount - 1).coerceAtLeast(0)
    return copy(imageIndex = (imageIndex + delta).coerceIn(0, last))
}
