/*
 * Three singleton pause reasons; as data objects, each occurs at most once in AppControlSnapshot's
 * reason set.
 */
package com.alrolor.charamelmini.domain.app_control

sealed interface AppPauseReason {
    data object Activity : AppPauseReason
    data object Admin : AppPauseReason
    data object Emergency : AppPauseReason
}
