/*
 * Models a content icon as either a custom path or a fixed icon type, serialized polymorphically
 * by kotlinx.serialization.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
sealed interface ContentIconDto {
    /**
     * "custom" is the discriminator value; renaming it breaks decoding of data written under the
     * old name.
     */
    @SerialName("custom")
    @Serializable
    data class Custom(val path: String) : ContentIconDto

    @SerialName("fixed")
    @Serializable
    data class Fixed(val fixedType: FixedIconTypeDto) : ContentIconDto
}
