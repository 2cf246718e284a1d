/*
 * Plays a Lottie loading animation taken from the raw resource that the given SpinnerColors
 * supplies, and draws it as a square.
 */
package com.fenrolix.library.fds.parts.spinner

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

@Composable
fun Spinner(
    modifier: Modifier = Modifier,
    colors: SpinnerColors,
    iterations: Int = LottieConstants.IterateForever,
) {
    val resId = colors.loadingRawRes
    // The composition loads asynchronously and is null until ready, so nothing is drawn at first.
    val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(resId))

    // By default the animation loops forever. A finite iteration count stops it after that many
    // plays.
    val progress by animateLottieCompositionAsState(
        composition,
        iterations = iterations
    )

    // Progress is passed as a lambda so that it is read at draw time. aspectRatio(1f) with
    // FillBounds stretches the animation into a square.
    LottieAnimation(
        composition = composition,
        progress = { progress },
        modifier = modifier
            .aspectRatio(1f),
        maintainOriginalImageBounds = true,
        contentScale = ContentScale.FillBounds,
    )
}
