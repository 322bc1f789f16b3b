/*
 * A closed set of seven CTM service states, each a singleton object, so an exhaustive when over
 * this type must handle every one of them.
 */
package com.alrolor.charamelmini.domain.service.ctm

sealed interface CtmServiceState {
    data object Disconnected : CtmServiceState
    data object Connecting : CtmServiceState
    data object Connected : CtmServiceState
    data object Registering : CtmServiceState
    data object Registered : CtmServiceState
    data object LoadingMap : CtmServiceState
    data object Ready : CtmServiceState
}
