/*
 * Springs the top edge glow back to zero using animateTo's default animation spec.
 */
package com.alrolor.charamelmini.ui.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

private suspend fun returnTopGlow(topEdgeGlow: Animatable<Float, AnimationVector1D>) {
  topEdgeGlow.animateTo(0f)
}
