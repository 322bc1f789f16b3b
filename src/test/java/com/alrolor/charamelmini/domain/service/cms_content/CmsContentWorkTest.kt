package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.startActivity
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.display.admin.AdminTab
import com.alrolor.charamelmini.display.admin.AppContentTab
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.runApp
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import com.alrolor.charamelmini.ui.admin.AdminUiState
import com.alrolor.charamelmini.ui.openAdmin
import com.alrolor.charamelmini.ui.tap
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.security.MessageDigest

/**
 * From the admin screen: its content tab asks the CMS (the stand-in of stubs/servers with its
 * sample content) for the list, then a tap on the content downloads it with its media over HTTP
 * and applies it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w1920dp-h1080dp-land-mdpi")
class CmsContentWorkTest {
    @Test
    fun contentListThenOneContentDownloadedAndApplied() {
        val activity = startActivity()
        awaitApp("operating with a CROMS robot id") { (operating() != null && AppProvider.cromsService.robotId() != null).takeIf { it } }
        val sync = AppProvider.cmsContentSyncService
        openAdmin(activity)
        AppProvider.adminVm.onIntent(AdminUiIntent.SelectTab(AdminTab.AppContent(AppContentTab.Contents)))
        val list = awaitApp("content list") {
            (AppProvider.adminVm.uiState.value as? AdminUiState.ContentsManagementContent)?.contentList?.takeIf { it.isNotEmpty() }
        }
        assertEquals(listOf("cms-sample" to 2), list.map { it.contentId to it.version })

        runApp(1) // the screen draws the list
        tap(activity, 1136, 625) // the first content (432-1840, 589-661)
        awaitApp("applied, operating again") { (sync.appliedContentId() == "cms-sample" && operating() != null).takeIf { it } }
        assertEquals(2, sync.appliedVersion())
        // Each media file of the content lies in the contents folder under its SHA-256.
        val media = File("../stubs/servers/cms/cms-sample").listFiles()!!.filter { it.name != "content.json" }
        val kept = media.map { File(AppProvider.contentsDir, sha256(it.readBytes())) }
        assertEquals(media.map { it.length() }, kept.map { it.length() })
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
