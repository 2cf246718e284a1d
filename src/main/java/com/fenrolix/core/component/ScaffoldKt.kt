/*
 * Wraps the Material Scaffold, filling its background from the theme's neutral6 color unless a
 * color is given, and passes every slot and the scaffold state through unchanged. The content
 * lambda receives the Scaffold's inner padding, and by default its children are stacked in a
 * full-size Column.
 */
package com.fenrolix.core.component

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.fenrolix.core.theme.PrexTheme

/**
 * With the default empty snackbarHost, messages sent to scaffoldState.snackbarHostState are never shown;
 * pass a host that renders them.
 */
@Composable
fun PrexScaffold(
    modifier: Modifier = Modifier,
    color: Color = PrexTheme.color.neutral6,
    scaffoldState: ScaffoldState = rememberScaffoldState(),
    snackbarHost:  @Composable (SnackbarHostState) -> Unit = {},
    topBar: @Composable () -> Unit = {},
    bottomBar: @Composable () -> Unit = {},
    floatingActionButton: @Composable () -> Unit = {},
    nestContent: Boolean = false,
    content: @Composable (PaddingValues) -> Unit
) {
    // The color parameter becomes backgroundColor; no other argument is altered.
    Scaffold(
        modifier = modifier,
        scaffoldState = scaffoldState,
        topBar = topBar,
        bottomBar = bottomBar,
        snackbarHost = snackbarHost,
        floatingActionButton = floatingActionButton,
        backgroundColor = color,
        content = {
            // When nestContent is set, the content is emitted as is; otherwise it is wrapped in a full-size Column.
            when (nestContent) {
                // With nestContent set, the caller's own root layout decides how its children are
                // arranged.
                true -> content(it)
                else -> {
                    // This Column does not scroll and stacks children from the top-start corner.
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Neither branch applies the padding, so content must use it to stay clear
                        // of the top and bottom bars.
                        content(it)
                    }
                }
            }
        }
    )
}
