/*
 * Renders the localized set-up-now text inside a Row as strong S text in the info accent content
 * color, one size smaller than the confirm and VIP labels.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.SetUpNowLabel() {
    PrexText(
        text = stringResource(id = R.string.Assets_r250401_Set_up_now),
        color = PrexTheme.fdsColor.contentAccentInfo,
        style = PrexTheme.typeScale.textStrongS
    )
}
