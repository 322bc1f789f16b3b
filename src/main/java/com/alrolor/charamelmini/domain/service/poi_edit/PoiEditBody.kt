/*
 * Edit result: Ok holds a value, Bad holds a PoiEditResponse.
 */
package com.alrolor.charamelmini.domain.service.poi_edit

sealed interface PoiEditBody<out T> {
    data class Ok<T>(val value: T) : PoiEditBody<T>
    data class Bad(val response: PoiEditResponse) : PoiEditBody<Nothing>
}
