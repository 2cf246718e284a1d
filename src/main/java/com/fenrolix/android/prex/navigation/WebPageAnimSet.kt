/*
 * Fixed transitions for a web page screen: it enters from the right over 300 ms while the previous
 * screen fades out; on pop it slides off to the right as the one beneath fades in.
 */
package com.fenrolix.android.prex.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideIn
import androidx.compose.animation.slideOut
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.ui.unit.IntOffset

object WebPageAnimSet {
    val enterTransition: EnterTransition = slideIn(
        tween(300, easing = LinearOutSlowInEasing),
    ) {
        // Starts a quarter width right of its place, e.g. 270 px on a 1080 px wide screen, then
        // moves to zero offset.
        IntOffset(it.width / 4, 0)
    }
    val exitTransition: ExitTransition = fadeOut()
    val popEnterTransition: EnterTransition = fadeIn()
    val popExitTransition: ExitTransition = slideOut(
        tween(durationMillis = 300, easing = LinearOutSlowInEasing),
    ) {
        // Ends three quarters of the width to the right, e.g. 810 px at 1080 px.
        IntOffset(it.width * 3 / 4, 0)
    }
}
