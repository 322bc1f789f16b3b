/*
 * Immutable update state: the fetched update list, the current phase and the downloaded APK,
 * defaulting to empty, Idle and null.
 */
package com.alrolor.charamelmini.domain.service.app_update

data class AppUpdateServiceSnapshot(
  val updateInfoList: List<AppUpdateInfo> = emptyList(),
  val appUpdateServiceState: AppUpdateServiceState = AppUpdateServiceState.Idle,
  val downloadedApk: AppUpdateInfo? = null
)
