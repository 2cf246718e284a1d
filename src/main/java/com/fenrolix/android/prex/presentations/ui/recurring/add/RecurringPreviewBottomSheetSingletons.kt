/*
 * Supplies the amount and frequency labels for the recurring-order preview bottom sheet. Each is a
 * RowScope receiver lambda in a private top-level val, so it is built once.
 */
package com.fenrolix.android.prex.presentations.ui.recurring.add

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Text comes from the core presentation module's resources through the CoreR alias, not this
 * module's R. A fixed id string goes to taid.
 */
private val recurringPreviewLambda1: @Composable (RowScope.() -> Unit) = {
    PrexText(
        stringResource(CoreR.string.Convert_r250401_Amount),
        modifier = Modifier.taid("order_recurring_preview_amount"),
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textRegularS,
    )
}

/**
 * Uses the amount label's color and style; only the string resource and id string differ.
 */
private val recurringPreviewLambda2: @Composable (RowScope.() -> Unit) = {
    PrexText(
        text = stringResource(CoreR.string.Recurring_buy_r250401_Frequency),
        modifier = Modifier.taid("order_recurring_preview_frequency"),
        color = PrexTheme.fdsColor.contentDefaultLevel2,
        style = PrexTheme.typeScale.textRegularS,
    )
}
