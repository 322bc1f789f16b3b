/*
 * Effect types for the body screen; no variants are declared here.
 */
package com.alrolor.charamelmini.ui.body

sealed interface BodyUiEffect
