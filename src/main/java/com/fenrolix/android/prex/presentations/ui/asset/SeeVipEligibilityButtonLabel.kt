/*
 * Renders the localized see-your-VIP-eligibility text as a strong M label inside a Row. Unlike the
 * other labels here, its color comes from neutral1, not from the fds content colors.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun RowScope.SeeVipEligibilityButtonLabel() {
    PrexText(
        text = stringResource(id = R.string.Assets_r250401_See_your_vip_eligibility),
        color = PrexTheme.color.neutral1,
        style = PrexTheme.typeScale.textStrongM
    )
}
