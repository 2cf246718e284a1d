/*
 * Supplies the share button's label as a RowScope lambda, matching OutlinedButton's content slot.
 */
package com.fenrolix.android.prex.presentations.ui.close.result.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The text is a string resource drawn in textStrongM style with the level-4 content color.
 */
internal val shareButtonContent: @Composable RowScope.() -> Unit = { ->
    PrexText(
        style = PrexTheme.typeScale.textStrongM,
        text = stringResource(id = R.string.Position_r250401_Share_pnl),
        color = PrexTheme.fdsColor.contentDefaultLevel4)
}
