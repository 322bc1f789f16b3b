/*
 * Sealed charge failure reasons: NotLocalized with an optional code, Error with a code and text,
 * or Pause.
 */
package com.alrolor.charamelmini.domain.work.charge

sealed interface ChargeErrorReason {

    data class NotLocalized(val errorCode: Int?) : ChargeErrorReason

    data class Error(
        val errorCode: Int,
        val errorString: String,
    ) : ChargeErrorReason

    data object Pause : ChargeErrorReason
}
