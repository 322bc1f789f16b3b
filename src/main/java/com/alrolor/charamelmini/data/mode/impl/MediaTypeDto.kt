/*
 * Serializable media kind, either IMAGE or VIDEO, matched by constant name.
 */
package com.alrolor.charamelmini.data.mode.impl

import kotlinx.serialization.Serializable

@Serializable
enum class MediaTypeDto { IMAGE, VIDEO }
