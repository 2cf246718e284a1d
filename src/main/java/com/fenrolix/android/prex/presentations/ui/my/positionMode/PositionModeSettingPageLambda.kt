/*
 * Supplies the app bar content for the position mode setting page: a centred title in strong large
 * type and the default content colour.
 */
package com.fenrolix.android.prex.presentations.ui.my.positionMode

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextAlign
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The app bar style argument is ignored, so the title is the same in every style.
 */
private val positionModeSettingPageLambda: @Composable ((RowScope.(PrexAppBarStyle) -> Unit)) = { _ ->
    PrexText(
        text = "Set position mode",
        style = PrexTheme.typeScale.textStrongL,
        textAlign = TextAlign.Center,
        color = PrexTheme.fdsColor.contentDefaultLevel5
    )
}
