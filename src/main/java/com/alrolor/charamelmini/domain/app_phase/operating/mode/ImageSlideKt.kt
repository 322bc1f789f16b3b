/*
 * Steps an image slideshow one second at a time using pure functions. imageSlideOrNull starts at
 * index 0 with the full duration, and each tick takes a second off until the image changes.
 * Example: durationSec 3 with two paths goes (0,3),(0,2),(0,1),(1,3),(1,2),(1,1), then null, or
 * back to (0,3) when looping. The media getter takes the media out of any of the four layouts.
 */
@file:JvmName("ImageSlideKt")

package com.alrolor.charamelmini.domain.app_phase.operating.mode

import com.alrolor.charamelmini.data.mode.StandbyMediaData
import com.alrolor.charamelmini.data.mode.StandbyScreenData

/**
 * 이미지 미디어면 첫 이미지 상태를 반환한다.
 * 비디오면 null.
 */
fun StandbyMediaData.imageSlideOrNull(): ImageSlide? = when (this) {
    is StandbyMediaData.Image -> ImageSlide(0, durationSec.toInt())
    is StandbyMediaData.Video -> null
}

/**
 * 1초 경과. 아직 표시 중이면 상태를 반환하고,
 * 다음 이미지로 넘어갈 차례면 새 상태를 반환하고,
 * 이미지 목록을 모두 소진하면 null을 반환한다.
 */
fun ImageSlide.tick(media: StandbyMediaData.Image): ImageSlide? {
    // A remainingSec of 1 is the last second, so the slide moves on instead of reaching 0.
    if (remainingSec > 1) return copy(remainingSec = remainingSec - 1)
    val nextIndex = imageIndex + 1
    // Past the last path, tick gives null and tickLooping wraps to index 0.
    if (nextIndex >= media.pathList.size) return null
    return ImageSlide(nextIndex, media.durationSec.toInt())
}

/** [tick]과 동일하되, 이미지 목록을 끝까지 소진하면 첫 이미지로 순환한다. */
fun ImageSlide.tickLooping(media: StandbyMediaData.Image): ImageSlide {
    // A single image, or an empty list, returns the same slide, so its countdown stays frozen.
    if (media.pathList.size <= 1) return this
    return tick(media) ?: ImageSlide(0, media.durationSec.toInt())
}

/** 대기 화면 레이아웃에 포함된 StandbyMediaData를 반환한다. 텍스트만 있는 화면이면 null. */
fun getMedia(screenData: StandbyScreenData): StandbyMediaData? =
    when (screenData) {
        is StandbyScreenData.FullMedia -> screenData.media
        is StandbyScreenData.TextTop -> screenData.media
        is StandbyScreenData.TextRight -> screenData.media
        is StandbyScreenData.Overlay -> screenData.media
        is StandbyScreenData.Text -> null
    }
