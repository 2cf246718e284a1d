/*
 * Holds Compose UI pieces as lambda values for the partial close page. One is a row-scoped "close
 * now" text in the strong medium style; the other is a box-scoped percentage label whose color
 * depends on an enabled flag.
 */
package com.fenrolix.android.prex.presentations.ui.close.partial

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Label of the "close now" button.
 */
internal val closeNowLabel: @Composable RowScope.() -> Unit = {
    PrexText(
        text = stringResource(R.string.Position_close_r250401_Close_now),
        style = PrexTheme.typeScale.textStrongM
    )
}

/**
 * Percentage label of a partial close option; dimmed when not enabled.
 */
internal val percentOptionLabel: @Composable BoxScope.(Boolean, Int) -> Unit = { enabled, percent ->
    val color = if (enabled) {
        // Enabled options use neutral2; disabled ones fall back to neutral4.
        PrexTheme.color.neutral2
    } else {
        PrexTheme.color.neutral4
    }
    Column(horizontalAlignment = Alignment.CenterHorizontally, modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top) {
        // A percent of 25 renders as "25%", and the full-width column with centered alignment
        // places it horizontally centered in the box.
        PrexText(text = "$percent%", color = color, style = PrexTheme.typeScale.textRegularM)
    }
}
