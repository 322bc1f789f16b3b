package com.alrolor.charamelmini.domain.service.cms_content

import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.operating
import com.alrolor.charamelmini.ui.admin.AdminUiIntent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.security.MessageDigest

/**
 * From the admin screen: the content list comes from the CMS (the stand-in of stubs/servers with
 * its sample content), then one content is downloaded with its media over HTTP and applied.
 */
@RunWith(RobolectricTestRunner::class)
class CmsContentWorkTest {
    @Test
    fun contentListThenOneContentDownloadedAndApplied() {
        awaitApp("operating with a CROMS robot id") { (operating() != null && AppProvider.cromsService.robotId() != null).takeIf { it } }
        val sync = AppProvider.cmsContentSyncService
        AppProvider.adminVm.onIntent(AdminUiIntent.RefreshContents)
        val list = awaitApp("content list") { sync.state.value as? ContentsSyncState.Loaded }
        assertEquals(listOf("cms-sample" to 2), list.contents.map { it.contentId to it.version })

        AppProvider.adminVm.onIntent(AdminUiIntent.ApplyContent("cms-sample"))
        awaitApp("applied, operating again") { (sync.appliedContentId() == "cms-sample" && operating() != null).takeIf { it } }
        assertEquals(2, sync.appliedVersion())
        // Each media file of the content lies in the contents folder under its SHA-256.
        val media = File("../stubs/servers/cms/cms-sample").listFiles()!!.filter { it.name != "content.json" }
        val kept = media.map { File(AppProvider.contentsDir, sha256(it.readBytes())) }
        assertEquals(media.map { it.length() }, kept.map { it.length() })
    }

    private fun sha256(bytes: ByteArray) = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
}
