/*
 * Internal marker for whether navigation work is in its undock or navigate phase.
 */
package com.alrolor.charamelmini.domain.work.navigation

enum class NavigationStage{
    Undock,
    Navigate,
}
