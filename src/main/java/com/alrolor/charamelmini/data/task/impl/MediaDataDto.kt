/*
 * Serializable record pairing a media kind with a path string, which is not validated.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.Serializable

@Serializable
data class MediaDataDto(
    val type : MediaTypeDto,
    val path : String
)
