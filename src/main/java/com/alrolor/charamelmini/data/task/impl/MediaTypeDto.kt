/*
 * Lists the three media kinds a MediaDataDto can hold, serialized by constant name.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
enum class MediaTypeDto {
    IMAGE,
    VIDEO,
    AUDIO
}
