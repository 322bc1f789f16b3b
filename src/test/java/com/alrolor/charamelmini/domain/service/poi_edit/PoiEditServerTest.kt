/*
 * Runs the whole app, turns developer mode on through the devel view model, and talks to the POI
 * edit server over HTTP on loopback. It adds, renames and deletes a uniquely named place, checking
 * the robot port's places after each request. It also waits until the map file read back over FTP
 * contains the added name. A final malformed add must leave the places unchanged.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import com.alrolor.charamelmini.appSnapshot
import com.alrolor.charamelmini.awaitApp
import com.alrolor.charamelmini.di.AppProvider
import com.alrolor.charamelmini.port.file_upload.ftpRead
import com.alrolor.charamelmini.ui.devel.DevelUiIntent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/**
 * Developer mode on (as the devel screen sets it) opens the POI edit server; its requests edit the
 * robot stand-in's places, and MapUploadWork uploads the changed map to the FTP server.
 */
@RunWith(RobolectricTestRunner::class)
class PoiEditServerTest {
    /**
     * Sends one request and returns its status and body. For error statuses HttpURLConnection
     * gives the body through errorStream, so that stream is read first, with inputStream as the
     * fallback.
     */
    private fun http(method: String, path: String, body: String? = null): Pair<Int, String> =
        (URL("http://127.0.0.1:$POI_EDIT_PORT$path").openConnection() as HttpURLConnection).run {
            requestMethod = method
            // The Content-Type header is set only when there is a body, and doOutput is set before
            // the output stream is opened.
            body?.let { doOutput = true; setRequestProperty("Content-Type", "application/json"); outputStream.use { o -> o.write(it.toByteArray()) } }
            responseCode to (errorStream ?: inputStream).bufferedReader().readText()
        }

    private fun place(name: String) = AppProvider.robotPort.places?.places?.firstOrNull { it.name == name }

    @Test
    fun requestsAddUpdateAndRemoveAPlaceAndTheChangedMapIsUploaded() {
        // The FTP path below uses this serial, so the test waits until a map and a serial are both
        // present.
        val serial = awaitApp("robot map and serial") {
            appSnapshot().robotServiceSnapshot.takeIf { it.robotMap != null }?.robotSN
        }
        AppProvider.develVm.onIntent(DevelUiIntent.SetDeveloperMode(true))
        // Polls /v1/status until the connection stops throwing, because the server may not be
        // listening yet right after the intent.
        awaitApp("server open") { runCatching { http("GET", "/v1/status") }.getOrNull() }

        // The nanoTime suffix keeps the name unique, so a place or map left by an earlier run
        // cannot match it.
        val name = "ftp-poi-${System.nanoTime()}"
        val added = http("POST", "/v1/pois", """{"name":"$name","x":1.5,"y":2.5,"theta":0.5}""")
        // The body is the failure message, so a failed check shows the server's error.
        assertEquals(added.second, 200, added.first)
        assertEquals(1.5f, place(name)?.x)
        // The edit reloads the map: its new version (with the place) reaches the server's map folder.
        awaitApp("changed map on the FTP server") {
            ftpRead("mini/charamel_mini/map/$serial/map.json")?.toString(Charsets.UTF_8)?.takeIf { name in it }
        }

        val renamed = "$name-b"
        val updated = http("PUT", "/v1/pois", """{"name":"$name","newName":"$renamed","y":4.0}""")
        assertEquals(updated.second, 200, updated.first)
        assertEquals(null, place(name))
        // The rename keeps x 1.5 and theta 0.5 from the add, and y is replaced by 4.0.
        assertEquals(listOf(1.5f, 4.0f, 0.5f), place(renamed)?.let { listOf(it.x, it.y, it.theta) })

        // The name goes into the query string, so it is URL-encoded.
        val removed = http("DELETE", "/v1/pois?name=" + URLEncoder.encode(renamed, "UTF-8"))
        assertEquals(removed.second, 200, removed.first)
        assertEquals(null, place(renamed))

        // A bad request changes nothing and gets its error.
        val before = AppProvider.robotPort.places?.places
        // x without y is an invalid field.
        val bad = http("POST", "/v1/pois", """{"name":"$name","x":1.5}""")
        assertEquals(400, bad.first)
        assertTrue(bad.second, "\"error\":\"invalid_field\"" in bad.second)
        assertEquals(before, AppProvider.robotPort.places?.places)
    }
}
