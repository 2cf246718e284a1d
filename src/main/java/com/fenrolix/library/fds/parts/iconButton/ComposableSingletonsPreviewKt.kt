/*
 * Holds three composable lambdas as internal properties of a singleton object, so each lambda
 * instance is created once and reused by callers in the same module. lambda1 builds a scrolling
 * preview page that stacks the four hierarchy groups and an icon-color example, 60dp apart.
 * lambda2 and lambda3 each draw a single Medium button with the caution document icon and an empty
 * click handler.
 */
@file:Suppress("ObjectPropertyName")

package com.fenrolix.library.fds.parts.iconButton

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.library.fds.R

object ComposableSingletonsPreviewKt {
    internal val lambda1 =
        @Composable {
            // Padding comes before verticalScroll in the chain, so the 16dp side inset stays fixed
            // while the column's content scrolls inside it.
            Column(
                modifier = Modifier.fillMaxSize().padding(horizontal = 16.dp).verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(60.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                PrimaryButtons()
                SecondaryButtons()
                TertiaryButtons()
                QuaternaryButtons()
                IconColorExampleButtons()
            }
        }

    /**
     * Differs from lambda3 only in hierarchy; neither passes iconColor, so both use IconButton's
     * default for it, unlike the sample lambdas, which each pass a color.
     */
    internal val lambda2 =
        @Composable {
            IconButton(
                icon = R.drawable.document_caution_color_icon,
                hierarchy = IconButtonHierarchy.Tertiary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }

    internal val lambda3 =
        @Composable {
            IconButton(
                icon = R.drawable.document_caution_color_icon,
                hierarchy = IconButtonHierarchy.Quaternary,
                size = IconButtonSize.Medium,
                onClick = {},
            )
        }
}
