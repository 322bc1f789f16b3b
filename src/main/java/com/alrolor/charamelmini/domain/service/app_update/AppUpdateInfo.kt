/*
 * Describes one remote update file whose name fits the release naming pattern. It pairs the build
 * id and version parsed from that name with the remote size and modification time. The companion's
 * from builds it from a RemoteFileInfo and returns null for names that do not match, so callers
 * can drop them with mapNotNull.
 */
package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.port.app_update.RemoteFileInfo

data class AppUpdateInfo(
    val fileName: String,
    val buildId: String,
    val version: AppVersion,
    val fileSize: Long,
    val modifiedAt: Long,
) {
    companion object {
        /**
         * Example: "charamel_mini_abc_1_2_3.apk" gives buildId "abc", major 1, minor 2, patch 3. The build id cannot contain an underscore.
         */
        private val regex = Regex(
            pattern = """^charamel_mini_([^_]+)_(\d+)_(\d+)_(\d+)\.apk$"""
        )

        fun from(
            file: RemoteFileInfo,
        ): AppUpdateInfo? {
            // matchEntire requires the whole name to match, so extra prefixes or suffixes such as
            // a trailing .tmp are rejected.
            val matchResult = regex.matchEntire(file.fileName) ?: return null

            val buildId = matchResult.groupValues[1]
            val version = AppVersion(
                buildId = buildId,
                major = matchResult.groupValues[2].toInt(),
                minor = matchResult.groupValues[3].toInt(),
                patch = matchResult.groupValues[4].toInt(),
            )

            return AppUpdateInfo(
                fileName = file.fileName,
                buildId = buildId,
                version = version,
                fileSize = file.fileSize,
                modifiedAt = file.modifiedAt,
            )
        }
    }
}
