/*
 * Supplies the centered title for the add-recurring page app bar as a composable lambda in a
 * private top-level val, so it is created once rather than on each composition.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// page title
private val addRecurringPageLambda1: @Composable (RowScope, PrexAppBarStyle) -> Unit = { _, _ ->
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // Both lambda arguments are ignored. Because the Box fills the full width and centers its
        // content, the title sits centered across that width, not just its own.
        PrexText(
            text = stringResource(CoreR.string.Recurring_buy_r250401_Enter_amount),
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textStrongL
        )
    }
}
