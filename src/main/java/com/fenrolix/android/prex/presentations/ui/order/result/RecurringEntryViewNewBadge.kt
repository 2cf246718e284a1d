/*
 * Shows a short label from a string resource in the theme's level-5 content color and
 * extra-extra-small type, taking no parameters and holding no state.
 */
package com.fenrolix.android.prex.presentations.ui.order.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RecurringEntryViewNewBadge() {
    PrexText(
        text = stringResource(R.string.Recurring_buy_r250401_New_badge),
        color = PrexTheme.fdsColor.contentDefaultLevel5,
        style = PrexTheme.typeScale.textXXS,
    )
}
