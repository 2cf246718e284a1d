/*
 * Renders the localized confirm text in the level-5 default content color and strong M text. The
 * RowScope receiver means it can only be placed inside a Row's content.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.LossProtectionConfirmButtonLabel() {
    PrexText(
        text = stringResource(R.string.Assets_r250401_Confirm),
        color = PrexTheme.fdsColor.contentDefaultLevel5,
        style = PrexTheme.typeScale.textStrongM
    )
}
