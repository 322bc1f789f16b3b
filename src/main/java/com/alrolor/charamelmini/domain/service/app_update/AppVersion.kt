/*
 * Holds a dotted numeric app version with a build id, built by parse from text such as "1.2.3" and
 * ordered by major, then minor, then patch.
 */
package com.alrolor.charamelmini.domain.service.app_update

import kotlin.comparisons.compareValuesBy

data class AppVersion(
    val buildId: String,
    val major: Int,
    val minor: Int,
    val patch: Int
) : Comparable<AppVersion> {
    /**
     * buildId is ignored here, so two versions with equal numbers compare as 0 even when their
     * build ids differ.
     */
    override fun compareTo(other: AppVersion): Int = compareValuesBy(
        this, other,
        { it.major }, { it.minor }, { it.patch }
    )
    companion object {
        fun parse(buildId: String, value: String): AppVersion? {
            val parts = value.split('.')
            if (parts.size != 3) return null
            val major = parts[0].toIntOrNull() ?: return null
            val minor = parts[1].toIntOrNull() ?: return null
            val patch = parts[2].toIntOrNull() ?: return null
            return AppVersion(buildId, major, minor, patch)
        }
    }
    /**
     * Minor is padded to two digits and patch to three, so 1.2.3 prints as "1.02.003".
     */
    override fun toString(): String = "%d.%02d.%03d".format(major, minor, patch)
}
