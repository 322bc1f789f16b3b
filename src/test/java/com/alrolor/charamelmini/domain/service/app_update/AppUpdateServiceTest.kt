/*
 * Puts four files into a fresh server folder before the class runs, then drives the admin UI: open
 * it, pass the password popup and select the app tab. Two collectors started on an unconfined
 * dispatcher copy each app-management tab state, and each new download percentage, into lists that
 * the waits and asserts read. The test expects the two release APKs to be listed newest first. It
 * then downloads the older one and requires progress rising to 100, followed by a signature error
 * with no APK kept.
 */
package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.display.admin_popup.AdminPasswordTarget
import com.alrolor.charamelmini.display.admin_popup.AdminPopupDisplayState
import com.alrolor.charamelmini.port.file_upload.ftpWrite
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.admin_popup.AdminPopupUiIntent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Collections

/**
 * The admin app tab lists this build's update files of the server's folder (charamel.ftp.update.dir),
 * newest first, and downloads one with progress; unsigned like no APK of the running app, it is
 * refused by the signature check, so the tab shows the error and install stays off.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateServiceTest {
    companion object {
        /**
         * The nanoTime suffix makes the folder new on each run, so files left on the server by
         * earlier runs cannot join the list.
         */
        private val dir = "mini/charamel_mini/tm/test-ftp-${System.nanoTime()}"

        @BeforeClass
        @JvmStatic
        fun putUpdateFiles() {
            System.setProperty("charamel.ftp.update.dir", dir)
            // Only the two release names should be listed; the "other" APK and notes.txt must be
            // skipped. This file is 1 MiB, unlike the 10-byte ones.
            ftpWrite(dir, "charamel_mini_release_0_2_4.apk", ByteArray(1 shl 20) { it.toByte() })
            ftpWrite(dir, "charamel_mini_release_0_10_0.apk", ByteArray(10))
            ftpWrite(dir, "charamel_mini_other_9_9_9.apk", ByteArray(10))
            ftpWrite(dir, "notes.txt", ByteArray(10))
        }
    }

    @Test
    fun appTabListsTheUpdatesDownloadsOneWithProgressAndItsSignatureIsChecked() {
        val adminVm = AppProvider.adminVm
        val tab = Collections.synchronizedList(mutableListOf<AdminUiState.AppManagementContent>())
        val progress = Collections.synchronizedList(mutableListOf<Int>())
        // Unconfined starts both collectors at once on the calling thread, so they are collecting
        // before the intents below change any state.
        CoroutineScope(Dispatchers.Unconfined).launch {
            launch { adminVm.uiState.collect { (it as? AdminUiState.AppManagementContent)?.let(tab::add) } }
            // A percentage is appended only when it differs from the last one, so repeated
            // snapshots of one step count once.
            AppProvider.appStore.appSnapshotSf.collect {
                (it.appUpdateServiceSnapshot.appUpdateServiceState as? AppUpdateServiceState.Downloading)
                    ?.let { state -> if (progress.lastOrNull() != state.progress) progress += state.progress }
            }
        }
        adminVm.onIntent(AdminUiIntent.Show)
        awaitApp("admin password popup") {
            AppProvider.appDisplayStore.appDisplaySnapshotSf.value.adminPopupDisplayState as? AdminPopupDisplayState.AdminPassword
        }
        // The password is submitted for the Admin target, which opens the admin view before the
        // tab is chosen.
        AppProvider.adminPopupVm.onIntent(AdminPopupUiIntent.SubmitAdminPassword("0000", AdminPasswordTarget.Admin))
        adminVm.onIntent(AdminUiIntent.SelectAppContentTab(AppContentTab.App))

        // Idle with a non-empty list means the listing has finished.
        val listed = awaitApp("update list") { tab.lastOrNull()?.takeIf { it.updateState == AppUpdateServiceState.Idle && it.updateInfoList.isNotEmpty() } }
        // 0_10_0 comes before 0_2_4, so versions are compared by number, not as text, and each
        // part prints zero-padded.
        assertEquals(listOf("0.10.000", "0.02.004"), listed.updateInfoList.map { it.version.toString() })
        // Index 1 is the 1 MiB 0.2.4 file.
        val update = listed.updateInfoList[1]

        adminVm.onIntent(AdminUiIntent.AppUpdateDownload(update))
        val failed = awaitApp("download end") { tab.lastOrNull()?.updateState as? AppUpdateServiceState.DownloadError }
        assertEquals(update, failed.appUpdateInfo)
        // Progress must have more than two steps, never go down and end at 100.
        assertTrue("progress: $progress", progress.size > 2 && progress == progress.sorted() && progress.last() == 100)
        // The downloaded bytes are not an APK signed like the running app, so the check fails with
        // a "not signed" message.
        assertTrue(failed.throwable.toString(), "not signed" in failed.throwable.message.orEmpty())
        // No downloaded APK is kept on the tab, so install cannot be offered.
        assertNull(tab.last().downloadedApk)
    }
}
