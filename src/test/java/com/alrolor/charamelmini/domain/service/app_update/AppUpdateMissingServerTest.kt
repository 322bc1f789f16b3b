package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ConnectException
import java.net.ServerSocket

/**
 * With the FTP setting pointing at a closed loopback port, selecting the admin app tab ends the
 * update check in its error, which the tab shows.
 */
@RunWith(RobolectricTestRunner::class)
class AppUpdateMissingServerTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun closedPort() {
            System.setProperty("charamel.ftp.port", ServerSocket(0).use { it.localPort }.toString())
        }
    }

    @Test
    fun appTabShowsTheCheckErrorOfAMissingServer() {
        AppProvider.adminVm.onIntent(AdminUiIntent.SelectAppContentTab(AppContentTab.App))
        val error = awaitApp("check error") {
            AppProvider.appStore.appSnapshotSf.value.appUpdateServiceSnapshot.appUpdateServiceState as? AppUpdateServiceState.CheckError
        }
        assertTrue(error.throwable.toString(), error.throwable is ConnectException)
    }
}
