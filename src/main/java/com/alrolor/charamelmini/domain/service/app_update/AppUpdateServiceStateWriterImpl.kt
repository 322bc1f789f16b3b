/*
 * Implements the writer by passing each setter's change through
 * AppSnapshotWriter.updateAppSnapshot, which copies the app snapshot and its nested update
 * snapshot with one field replaced. The other fields keep the values they held in the snapshot the
 * lambda receives.
 */
package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.app.data.domain.AppSnapshot
import com.alrolor.charamelmini.app.data.domain.AppSnapshotWriter

class AppUpdateServiceStateWriterImpl(
  private val snapshotWriter: AppSnapshotWriter
) : AppUpdateServiceStateWriter {
  override fun updateAppUpdateServiceState(state: AppUpdateServiceState) {
    snapshotWriter.updateAppSnapshot { snapshot: AppSnapshot ->
      snapshot.copy(appUpdateServiceSnapshot = snapshot.appUpdateServiceSnapshot.copy(appUpdateServiceState = state))
    }
  }

  /**
   * Replaces the whole list rather than merging it with the previous one.
   */
  override fun updateAppUpdateInfoList(updateInfoList: List<AppUpdateInfo>) {
    snapshotWriter.updateAppSnapshot { snapshot: AppSnapshot ->
      snapshot.copy(appUpdateServiceSnapshot = snapshot.appUpdateServiceSnapshot.copy(updateInfoList = updateInfoList))
    }
  }

  /**
   * Passing null sets downloadedApk back to null, the snapshot's default.
   */
  override fun updateDownloadedApk(info: AppUpdateInfo?) {
    snapshotWriter.updateAppSnapshot { snapshot: AppSnapshot ->
      snapshot.copy(appUpdateServiceSnapshot = snapshot.appUpdateServiceSnapshot.copy(downloadedApk = info))
    }
  }
}
