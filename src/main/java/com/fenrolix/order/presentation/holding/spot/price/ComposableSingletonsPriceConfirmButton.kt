package com.fenrolix.order.presentation.holding.spot.price

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.core.theme.neutral1_0d7

@Suppress("ktlint:standard:class-naming")
internal object ComposableSingletonsPriceConfirmButtonKt {
    /**
     * Row content holding the shared Continue label, kept as one stored lambda so every caller
     * reuses the same instance.
     */
    val lambda1: @Composable RowScope.() -> Unit = @Composable {
        PrexText(
            text = stringResource(com.android.fenrolix.core.presentation.R.string.Common_r250401_Continue),
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.color.neutral1_0d7
        )
    }
}
