/*
 * Lays out a column of shimmer-style placeholder boxes: a square, two partial-width bars and a
 * full-width bar at the bottom, each passed through prexPlaceholder(true).
 */
package com.fenrolix.auth.presentation.emailConfirmation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.prexPlaceholder

@Composable
internal fun EmailConfirmationPlaceholder(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one before the last box split the spare height equally. The upper
        // group therefore sits with the same free space above it as below its trailing 56dp gap,
        // and the last box is pushed to the bottom.
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.size(56.dp).prexPlaceholder(true))
        Spacer(modifier = Modifier.height(24.dp))
        // Widths are fractions of the column width, so a 360dp column gives bars of 180dp and
        // 288dp.
        Box(modifier = Modifier.fillMaxWidth(0.5f).height(24.dp).prexPlaceholder(true))
        Spacer(modifier = Modifier.height(16.dp))
        Box(modifier = Modifier.fillMaxWidth(0.8f).height(48.dp).prexPlaceholder(true))
        Spacer(modifier = Modifier.height(56.dp))
        Spacer(modifier = Modifier.weight(1f))
        Box(modifier = Modifier.fillMaxWidth().height(48.dp).prexPlaceholder(true))
    }
}
