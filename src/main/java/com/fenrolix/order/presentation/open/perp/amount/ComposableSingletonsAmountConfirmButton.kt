/*
 * Holds two composable content lambdas for a confirm button laid out in a column, one per order
 * side. Each draws the ConfirmButtonRO's buttonText in strong medium type with a fixed content
 * colour. Only when anotherText is non-null does it add a smaller second line, whose modifier tags
 * it as the buy/long or sell/short price.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.form.orderFormBuyLongPrice
import com.fenrolix.order.presentation.form.orderFormSellShortPrice

/**
 * Both lambdas are vals on a singleton object, so each is created once and the same instance is
 * reused.
 */
internal object ComposableSingletonsAmountConfirmButton {
    // Content of the buy/long confirm button: label plus optional price sub-label
    internal val `lambda-1`: @Composable ColumnScope.(ConfirmButtonRO) -> Unit =
        { confirmButtonRO: ConfirmButtonRO ->
            PrexText(
                text = confirmButtonRO.buttonText,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongM,
            )
            if (confirmButtonRO.anotherText != null) {
                // Smart cast makes anotherText a non-null String here; the buy/long price modifier
                // is the only difference from lambda-2.
                PrexText(
                    text = confirmButtonRO.anotherText,
                    modifier = Modifier.orderFormBuyLongPrice(),
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }

    // Content of the sell/short confirm button: label plus optional price sub-label
    internal val `lambda-2`: @Composable ColumnScope.(ConfirmButtonRO) -> Unit =
        { confirmButtonRO: ConfirmButtonRO ->
            PrexText(
                text = confirmButtonRO.buttonText,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                style = PrexTheme.typeScale.textStrongM,
            )
            if (confirmButtonRO.anotherText != null) {
                // Unlike the label above, this sub-label gets no explicit colour argument.
                PrexText(
                    text = confirmButtonRO.anotherText,
                    modifier = Modifier.orderFormSellShortPrice(),
                    style = PrexTheme.typeScale.textRegularS,
                )
            }
        }
}
