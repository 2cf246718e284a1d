/*
 * Shows a dimmed full-screen overlay with a looping Lottie animation while isLoading is true, and
 * composes nothing otherwise.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.fenrolix.android.prex.R
import com.fenrolix.core.theme.PrexTheme

@Composable
fun InstantFlipLoading(isLoading: Boolean) {
    // The composition and progress state are created inside this branch, so they leave composition
    // when isLoading turns false. The next loading phase then starts the animation from its
    // beginning.
    if (isLoading) {

        val composition by rememberLottieComposition(
            LottieCompositionSpec.RawRes(R.raw.instant_flip_loading_animation),
        )


        // Int.MAX_VALUE iterations keep the animation looping for as long as the overlay stays up.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = Int.MAX_VALUE,
        )

        // The 70% opaque black background fills the available space behind the centred animation.
        Box(
            modifier = Modifier
                .background(PrexTheme.color.black.copy(alpha = 0.7f))
                .fillMaxSize(), contentAlignment = Alignment.Center
        ) {
            // Progress is passed as a lambda, so LottieAnimation reads the per-frame value itself
            // instead of this call site reading it.
            LottieAnimation(
                modifier = Modifier.background(color = Color.Transparent),
                composition = composition,
                progress = { progress },
            )
        }
    }
}
