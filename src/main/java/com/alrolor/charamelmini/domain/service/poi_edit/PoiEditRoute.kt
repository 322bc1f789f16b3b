/*
 * Defines the closed set of request routes: each is a singleton except DeletePoi, which carries
 * the POI name, and Invalid, which carries a ready error response.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

internal sealed interface PoiEditRoute {
    data object Status : PoiEditRoute

    data object ListPois : PoiEditRoute

    /** 신규 POI */
    data object AddPoi : PoiEditRoute

    /** 기존 POI 수정 */
    data object UpdatePoi : PoiEditRoute

    data class DeletePoi(val name: String) : PoiEditRoute

    data object Sync : PoiEditRoute

    data class Invalid(val response: PoiEditResponse) : PoiEditRoute
}
