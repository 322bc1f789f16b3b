/*
 * Tests the pure functions behind the POI edit server: request-line parsing with percent-decoding,
 * route selection by method and path, the local-host check, the JSON content-type check and the
 * add and update body parsers. The error helpers reduce a route, a body or a response to a status
 * and error-word pair. They give null when the value is not the failing variant, so each assertion
 * compares plain values.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PoiEditRequestTest {
    /**
     * A null response gives null. A body without an error field gives the status paired with null.
     */
    private fun error(response: PoiEditResponse?) = response?.let { it.status to Regex("\"error\":\"(\\w+)\"").find(it.body)?.groupValues?.get(1) }
    private fun error(route: PoiEditRoute) = error((route as? PoiEditRoute.Invalid)?.response)
    private fun <T> error(body: PoiEditBody<T>) = error((body as? PoiEditBody.Bad)?.response)
    private fun <T> value(body: PoiEditBody<T>) = (body as? PoiEditBody.Ok)?.value

    @Test
    fun requestLinesAndRoutes() {
        // The method is upper-cased, the percent escapes decode as UTF-8 bytes and + becomes a
        // space, giving the value in the expected map.
        assertEquals(Triple("DELETE", "/v1/pois", mapOf("name" to "로비 1")), parseRequestLine("delete /v1/pois?name=%EB%A1%9C%EB%B9%84+1 HTTP/1.1"))
        // Two spaces between the method and the path make the line malformed.
        assertNull(parseRequestLine("GET  /v1/pois HTTP/1.1"))
        // %zz is not a valid escape, so the whole line is refused.
        assertNull(parseRequestLine("GET /v1/pois?name=%zz HTTP/1.1"))
        // A trailing slash on the path still matches the route.
        assertEquals(PoiEditRoute.DeletePoi("a"), poiEditRouteOf("DELETE", "/v1/pois/", mapOf("name" to "a")))
        // A blank name is refused as an invalid field.
        assertEquals(400 to "invalid_field", error(poiEditRouteOf("DELETE", "/v1/pois", mapOf("name" to " "))))
        // A known path with an unsupported method gives 405, while an unknown path gives 404.
        assertEquals(405 to "method_not_allowed", error(poiEditRouteOf("PATCH", "/v1/pois", emptyMap())))
        assertEquals(404 to "unknown_route", error(poiEditRouteOf("GET", "/v2/pois", emptyMap())))
    }

    @Test
    fun onlyThisMachineMayAskAndChangesComeAsJson() {
        // The Host must be a loopback name or address with a port. An IPv6 literal counts only in
        // brackets, and a host that merely begins with localhost is refused.
        assertTrue(isLocalHost("localhost:8766"))
        assertTrue(isLocalHost("[::1]:8766"))
        assertFalse(isLocalHost("::1"))
        assertFalse(isLocalHost("localhost.evil:8766"))
        assertFalse(isLocalHost(null))
        // The media type check ignores case and parameters. A route without a body, such as
        // DeletePoi, needs no content type at all.
        assertNull(poiEditContentTypeError(PoiEditRoute.AddPoi, "Application/JSON; charset=utf-8"))
        assertEquals(415 to "unsupported_media_type", error(poiEditContentTypeError(PoiEditRoute.UpdatePoi, "text/plain")))
        assertNull(poiEditContentTypeError(PoiEditRoute.DeletePoi("a"), null))
    }

    @Test
    fun addBodies() {
        // x and y must come together, and theta needs both of them. An absent type stays null,
        // while ORDINARY becomes 0.
        assertEquals(AddPoiBody("a", 1f, 2f, null, null), value(parseAddPoiBody("""{"name":"a","x":1,"y":2}""")))
        assertEquals(AddPoiBody("a", null, null, null, 0), value(parseAddPoiBody("""{"name":"a","type":"ORDINARY"}""")))
        val bad = 400 to "invalid_field"
        assertEquals(400 to "bad_json", error(parseAddPoiBody("[1]")))
        assertEquals(bad, error(parseAddPoiBody("""{"name":" "}""")))
        assertEquals(bad, error(parseAddPoiBody("""{"name":"a","x":1}""")))
        assertEquals(bad, error(parseAddPoiBody("""{"name":"a","theta":1}""")))
        // 1e39 is beyond the largest Float, about 3.4e38, so it is refused.
        assertEquals(bad, error(parseAddPoiBody("""{"name":"a","x":1e39,"y":2}""")))
        // The type must be a known name given as a string; a number or an unknown name is refused.
        assertEquals(bad, error(parseAddPoiBody("""{"name":"a","type":0}""")))
        assertEquals(bad, error(parseAddPoiBody("""{"name":"a","type":"NOWHERE"}""")))
    }

    @Test
    fun updateBodies() {
        // An update needs the name plus at least one change, and an explicit null counts as not
        // given, as x:null shows.
        assertEquals(UpdatePoiBody("a", null, null, 2f, null), value(parseUpdatePoiBody("""{"name":"a","y":2}""")))
        assertEquals(UpdatePoiBody("a", "b", null, null, null), value(parseUpdatePoiBody("""{"name":"a","newName":"b","x":null}""")))
        val bad = 400 to "invalid_field"
        // A name alone, an empty newName and a missing name are all refused.
        assertEquals(bad, error(parseUpdatePoiBody("""{"name":"a"}""")))
        assertEquals(bad, error(parseUpdatePoiBody("""{"name":"a","newName":""}""")))
        assertEquals(bad, error(parseUpdatePoiBody("""{"x":1}""")))
    }
}
