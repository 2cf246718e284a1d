/*
 * Defines form-screen transitions that run for 300 ms with LinearOutSlowIn easing. On push, the
 * new screen slides in horizontally while the screen beneath it fades out. On pop, the screen
 * beneath fades back in while the form slides out to the right.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.ui.unit.IntOffset

object OrderFormAnimSet {
    val enterTransition: EnterTransition = slideIn(
        tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing,
        )
    ) { IntOffset(it.width / 4, 0) }

    val exitTransition: ExitTransition = fadeOut()

    val popEnterTransition: EnterTransition = fadeIn()

    val popExitTransition: ExitTransition = slideOut(
        tween(
            durationMillis = 300,
            easing = LinearOutSlowInEasing,
        )
    ) { IntOffset(it.width * 3 / 4, 0) }
}
