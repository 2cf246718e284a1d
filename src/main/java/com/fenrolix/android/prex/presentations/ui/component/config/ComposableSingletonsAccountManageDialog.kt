/*
 * Holds a shared composable body for an animated visibility slot: a full-size overlay tinted with
 * the theme's first-level background color at half opacity, with a progress spinner on top, acting
 * as a loading cover.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.fenrolix.core.theme.PrexTheme

internal val accountManageDialogLambda1: @Composable (AnimatedVisibilityScope) -> Unit = { it: AnimatedVisibilityScope ->
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(color = PrexTheme.fdsColor.bgDefaultLevel1.copy(alpha = 0.5f)),
        contentAlignment = Alignment.Center
    ) {
        // The Box's contentAlignment places the spinner in the middle of the overlay, whatever
        // size the overlay fills.
        CircularProgressIndicator()
    }
}
