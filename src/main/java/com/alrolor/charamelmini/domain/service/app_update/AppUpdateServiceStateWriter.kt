/*
 * Write-side contract with one setter for each of the three update-snapshot fields.
 */
package com.alrolor.charamelmini.domain.service.app_update

interface AppUpdateServiceStateWriter {
  fun updateAppUpdateServiceState(state: AppUpdateServiceState)
  fun updateAppUpdateInfoList(updateInfoList: List<AppUpdateInfo>)
  fun updateDownloadedApk(info: AppUpdateInfo?)
}
