/*
 * Lists the photo screens that have spoken messages, each with a string key and a fallback string
 * resource.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

import androidx.annotation.StringRes
import com.alrolor.charamelmini.R

enum class PhotoTtsPage(
    val key: String,
    @param:StringRes
    val defaultRes: Int,
) {
    /**
     * Shoot entries use keys starting with photo-shoot, and With entries use keys starting with
     * photo-with.
     */
    Shoot(
        key = "photo-shoot",
        defaultRes = R.string.photo_frame_select_tts_message,
    ),
    ShootCapture(
        key = "photo-shoot-capture",
        defaultRes = R.string.photo_shooting_tts_ready,
    ),
    ShootSelect(
        key = "photo-shoot-select",
        defaultRes = R.string.photo_select_tts_message,
    ),
    ShootResult(
        key = "photo-shoot-result",
        defaultRes = R.string.photo_result_tts_message,
    ),
    With(
        key = "photo-with",
        defaultRes = R.string.photo_image_select_tts_message,
    ),
    WithPose(
        key = "photo-with-pose",
        defaultRes = R.string.photo_pose_tts_message,
    ),
    WithEnd(
        key = "photo-with-end",
        defaultRes = R.string.photo_end_tts_message,
    ),
}
