/*
 * Lays out the caller's buttons in one row whose horizontal arrangement the caller picks, with
 * children aligned to the top.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
fun PrexDoubleButtonV2(
    modifier: Modifier = Modifier,
    horizontal: Arrangement.Horizontal,
    content: @Composable PrexDoubleButtonScope.() -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = horizontal,
        verticalAlignment = Alignment.Top,
    ) {
        // Content runs with a PrexDoubleButtonScope receiver built around this Row's own scope.
        PrexDoubleButtonScope(this)
            .content()
    }
}
