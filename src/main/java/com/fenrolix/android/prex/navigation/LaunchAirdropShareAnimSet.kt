/*
 * Slides content up from below its full height while fading it in, and slides it back down while
 * fading it out, both on a spring of stiffness 400. Pop transitions reuse the push ones, so going
 * back looks the same as going forward.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.VisibilityThreshold
import androidx.compose.animation.core.spring
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset

object LaunchAirdropShareAnimSet {
    val enterTransition: EnterTransition =
        slideIn(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)) {
            // The offset (0, height) starts content one full height below its resting place, for
            // example 800 px lower for content 800 px tall.
            IntOffset(0, it.height)
        } + fadeIn()

    val exitTransition: ExitTransition =
        slideOut(spring(stiffness = 400f, visibilityThreshold = IntOffset.VisibilityThreshold)) {
            // Exiting content uses the same downward offset, so it leaves toward the bottom.
            IntOffset(0, it.height)
        } + fadeOut()

    val popEnterTransition: EnterTransition = enterTransition
    val popExitTransition: ExitTransition = exitTransition
}
