/*
 * Keeps the confirm button's content lambda as one shared value, so every use passes the same
 * instance. It reads only buttonText from ConfirmButtonRO and takes its style and color from
 * PrexTheme.
 */
package com.fenrolix.order.presentation.holding.spot.amount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsAmountConfirmButton {

    // Content of the confirm button: its label in the strong text style.
    internal val confirmButtonContent: @Composable ColumnScope.(ConfirmButtonRO) -> Unit = { ro ->
        val textStyle = PrexTheme.typeScale.textStrongM
        PrexText(
            text = ro.buttonText,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = textStyle,
        )
    }
}
