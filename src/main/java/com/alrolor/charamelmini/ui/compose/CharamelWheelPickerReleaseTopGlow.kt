/*
 * Fades the top edge glow back to zero over 180 ms, suspending until the animation finishes.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween

private suspend fun releaseTopGlow(topEdgeGlow: Animatable<Float, AnimationVector1D>) {
  topEdgeGlow.animateTo(0f, tween(durationMillis = 180))
}
