/*
 * Lays out an order result screen as a full-height column with a scrolling upper area and a bottom
 * slot below it. The upper area takes weight 1f, so it fills whatever height is left by the bottom
 * content and the trailing 24dp spacer. Inside it, a fixed 68dp gap comes first, then topContent,
 * then middleContent.
 */
package com.fenrolix.android.prex.presentations.ui.order.result.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun OrderResultLayout(
    topContent: @Composable () -> Unit = {},
    middleContent: @Composable () -> Unit,
    bottomContent: @Composable () -> Unit
) {
    Column(modifier = Modifier.fillMaxSize()) {
        // Scrollable area filling the remaining height
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState())
        ) {
            Spacer(modifier = Modifier.height(68.dp))

            topContent()

            middleContent()
        }

        // Sits outside the scroll, so it stays visible however long the middle content grows.
        bottomContent()
        Spacer(modifier = Modifier.height(24.dp))
    }
}
