/*
 * Messages that report how an app update check turned out and how each APK download is going:
 * success, failure with its Throwable, and progress for each update info.
 */
package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.core.message.Message

internal sealed interface AppUpdateJobMessage : Message {
    /**
     * downloadedApk is nullable, so a finished check may report no downloaded APK alongside the
     * update list.
     */
    data class CheckFinished(
        val updateInfoList: List<AppUpdateInfo>,
        val downloadedApk: AppUpdateInfo?
    ) : AppUpdateJobMessage

    data class CheckFailed(
        val throwable: Throwable
    ) : AppUpdateJobMessage

    data class DownloadProgress(
        val info: AppUpdateInfo,
        val progress: Int
    ) : AppUpdateJobMessage

    data class DownloadFinished(
        val info: AppUpdateInfo
    ) : AppUpdateJobMessage

    data class DownloadFailed(
        val info: AppUpdateInfo,
        val throwable: Throwable
    ) : AppUpdateJobMessage
}
