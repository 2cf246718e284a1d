/*
 * Supplies row-scoped content that renders one localized string in the theme's textStrongM style.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.result

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * A lambda value, so callers can pass it straight into any RowScope content slot.
 */
internal val withdrawalResultDoneContent: @Composable RowScope.() -> Unit = {
    PrexText(text = stringResource(R.string.Reward_hub_r250213_Done), style = PrexTheme.typeScale.textStrongM)
}
