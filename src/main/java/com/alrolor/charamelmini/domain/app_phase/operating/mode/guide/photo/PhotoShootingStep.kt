/*
 * The stages a shot moves through: intro sentences with a wait, a countdown, then capturing.
 */
package com.alrolor.charamelmini.domain.app_phase.operating.mode.guide.photo

sealed interface PhotoShootingStep {
    data class Intro(val sentenceIndex: Int, val sentenceCount: Int, val waitSec: Int) : PhotoShootingStep
    data class Countdown(val remainingSec: Int) : PhotoShootingStep
    data class Capturing(val waitSec: Int) : PhotoShootingStep
}
