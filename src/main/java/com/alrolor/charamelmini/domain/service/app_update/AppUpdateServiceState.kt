/*
 * Phases of the app-update service as a sealed hierarchy, so a `when` over it must handle every
 * case.
 */
package com.alrolor.charamelmini.domain.service.app_update

sealed interface AppUpdateServiceState {
  data object Idle : AppUpdateServiceState

  data object Checking : AppUpdateServiceState

  data object UpToDate : AppUpdateServiceState

  data class Downloading(
    val appUpdateInfo: AppUpdateInfo,
    val progress: Int,
  ) : AppUpdateServiceState

  data class CheckError(
    val throwable: Throwable
  ) : AppUpdateServiceState

  /**
   * Unlike CheckError, this keeps the update whose download failed next to the error.
   */
  data class DownloadError(
    val appUpdateInfo: AppUpdateInfo,
    val throwable: Throwable
  ) : AppUpdateServiceState
}
