/*
 * Holds two composable lambdas as singletons. The first lays out the status badge type and usage
 * sections in a column with 24 dp padding, separated by an 80 dp gap. The second draws a divider.
 */
package com.fenrolix.library.fds.parts.statusBadge

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.TabRowDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.foundation.theme.FdsThemeImpl

internal object ComposableSingletonsPreview {
    internal val lambda1: @Composable () -> Unit = {
        Column(
            modifier = Modifier.padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TypeSection()

            // The fixed 80 dp gap is the only spacing between the two sections.
            Spacer(modifier = Modifier.height(80.dp))

            UsageSection()
        }
    }

    /**
     * A zero thickness and a transparent color leave the divider invisible.
     */
    internal val lambda2: @Composable () -> Unit = {
        TabRowDefaults.Divider(
            thickness = 0.dp,
            color = FdsThemeImpl.fdsColor.transparent,
        )
    }
}
