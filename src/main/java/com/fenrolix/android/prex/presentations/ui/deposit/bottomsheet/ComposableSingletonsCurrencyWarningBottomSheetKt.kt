/*
 * Holds one composable lambda that draws a white, strong-weight text label from a string resource
 * inside a button row; as an object property it is built once and the same instance is reused on
 * every composition.
 */
package com.fenrolix.android.prex.presentations.ui.deposit.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/** Button content of the currency warning bottom sheet: the "Close" label. */
object ComposableSingletonsCurrencyWarningBottomSheetKt {
    /**
     * The receiver is RowScope because this is passed as a button's content slot.
     */
    internal val `lambda-1`: @Composable RowScope.() -> Unit = {
        PrexText(
            text = stringResource(R.string.Reward_hub_r250213_Close),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.textStrongM,
        )
    }
}
