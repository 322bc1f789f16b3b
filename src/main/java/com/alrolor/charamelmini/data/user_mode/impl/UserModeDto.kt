/*
 * Serializable holder for an integer mode id, unlike the string id the repository stores.
 */
package com.alrolor.charamelmini.data.user_mode.impl

import kotlinx.serialization.Serializable

@Serializable
data class UserModeDto(val modeId: Int)
