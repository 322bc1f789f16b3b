/*
 * Commands the FAQ work accepts, delivered to it as messages.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.faq

import com.alrolor.charamelmini.core.message.Command

/**
 * Back and End act in both phases, while SelectCategory and SelectQuestion act only while the list
 * is shown.
 */
sealed interface FaqWorkCommand : Command {
    /** GuideMode FAQ Work Start Command */
    data class Start(val guideName: String) : FaqWorkCommand

    /** Select question by index (from any category) */
    data class SelectQuestion(val index: Int) : FaqWorkCommand

    /** Select category by index */
    data class SelectCategory(val categoryIndex: Int) : FaqWorkCommand

    /** Back */
    data object Back : FaqWorkCommand

    /** End FAQ and restart the guide mode */
    data object End : FaqWorkCommand
}
