/*
 * Checks that AppVersion orders versions by their numbers and not their text, and that its first
 * argument is ignored in ordering but not in equality. It also checks that parse rejects two-part
 * and non-numeric texts. AppUpdateInfo.from must take the same version from an update file name of
 * the form charamel_mini_<id>_<a>_<b>_<c>.apk and refuse other names.
 */
package com.alrolor.charamelmini.domain.service.app_update

import com.alrolor.charamelmini.BuildConfig
import com.alrolor.charamelmini.port.app_update.RemoteFileInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class AppVersionTest {
    /**
     * Wraps a file name in a RemoteFileInfo, with the other arguments fixed at 1 and 0, and
     * returns its parsed version. The result is null whenever from gives null, which the
     * assertNull checks below rely on.
     */
    private fun file(name: String) = AppUpdateInfo.from(RemoteFileInfo(name, 1, 0))?.version

    @Test
    fun versionsCompareByNumberNotByTextAndIgnoreTheBuildId() {
        val v = { text: String -> AppVersion.parse("release", text)!! }
        // Compared as text, "0.9.99" would sort above "0.10.0". Compared as numbers, the minor
        // parts decide: 10 > 9.
        assertTrue(v("0.10.0") > v("0.9.99"))
        assertTrue(v("1.0.0") > v("0.99.999"))
        assertTrue(v("0.2.10") > v("0.2.9"))
        // The two versions order as equal while not being equal, so the id takes part in equality
        // only.
        assertEquals(0, AppVersion("a", 1, 2, 3).compareTo(AppVersion("b", 1, 2, 3)))
        assertNotEquals(AppVersion("a", 1, 2, 3), AppVersion("b", 1, 2, 3))
    }

    @Test
    fun theAppsOwnVersionNameParsesAndPrintsBackTheSame() {
        val current = AppVersion.parse(BuildConfig.BUILD_ID, BuildConfig.VERSION_NAME)
        assertEquals(BuildConfig.VERSION_NAME, current.toString())
        // An update file's name gives the same version as the APK's version name.
        assertEquals(current, file("charamel_mini_${BuildConfig.BUILD_ID}_0_2_3.apk"))
        assertNull(AppVersion.parse("release", "1.2"))
        assertNull(AppVersion.parse("release", "1.2.x"))
    }

    @Test
    fun onlyUpdateFileNamesOfTheAgreedFormGiveAVersion() {
        assertEquals(AppVersion("beta", 1, 20, 300), file("charamel_mini_beta_1_20_300.apk"))
        // With an underscore inside the id, the name no longer has the agreed form and gives no
        // version.
        assertNull(file("charamel_mini_re_lease_1_2_3.apk"))
        assertNull(file("charamel_mini_release_1_2.apk"))
    }
}
