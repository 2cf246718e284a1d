/*
 * Keeps three composable lambdas in top-level values, so each is created once and shared: a muted
 * prompt for a USDT amount, a decor-box body that hands that prompt to the scope's Default, and a
 * wrap-content label for a max button.
 */
package com.fenrolix.android.prex.presentations.ui.adjustFunds

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexBasicDecorBoxScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal val enterUsdtAmountPlaceholder: @Composable () -> Unit = {
    PrexText(text = " " + stringResource(R.string.Position_add_funds_r250401_Enter_usdt_amount), color = PrexTheme.color.neutral4, style = PrexTheme.typeScale.titleStrongS)
}

internal val enterUsdtAmountDecorBox: @Composable PrexBasicDecorBoxScope.() -> Unit = {
    Default(enterUsdtAmountPlaceholder)
}

internal val buttonLabelContent: @Composable RowScope.() -> Unit = {
    PrexText(modifier = Modifier.wrapContentSize(), text = stringResource(R.string.Position_add_funds_r250401_max), style = PrexTheme.typeScale.textStrongM)
}
