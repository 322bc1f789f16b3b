/*
 * Describes a standby screen as one of five serializable layouts holding text, media, or both;
 * kotlinx.serialization picks the subclass from its SerialName value, so renaming one breaks
 * reading data already written.
 */
package com.alrolor.charamelmini.data.task.impl

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because the interface is sealed, the set of layouts is closed and a when over it can be
 * exhaustive.
 */
@Serializable
sealed interface StandbyScreenDto {

    @Serializable
    @SerialName("text")
    data class Text(val text: String) : StandbyScreenDto

    @Serializable
    @SerialName("fullMedia")
    data class FullMedia(val media: StandbyMediaDto) : StandbyScreenDto

    @Serializable
    @SerialName("textTop")
    data class TextTop(val text: String, val media: StandbyMediaDto) : StandbyScreenDto

    @Serializable
    @SerialName("textRight")
    data class TextRight(val text: String, val media: StandbyMediaDto) : StandbyScreenDto

    @Serializable
    @SerialName("overlay")
    data class Overlay(val text: String, val media: StandbyMediaDto) : StandbyScreenDto
}
