/*
 * Builds the admin run-card list: Charge always, then Guide, Patrol and Promote only when flagged,
 * in enum order.
 */
package com.alrolor.charamelmini.ui.admin

internal enum class AdminRunCard {
    Charge,
    Guide,
    Patrol,
    Promote,
}

internal fun adminRunCardsOf(
    hasGuide: Boolean,
    hasPatrol: Boolean,
    hasPromote: Boolean,
): List<AdminRunCard> = buildList {
    add(AdminRunCard.Charge)
    if (hasGuide) add(AdminRunCard.Guide)
    if (hasPatrol) add(AdminRunCard.Patrol)
    if (hasPromote) add(AdminRunCard.Promote)
}
