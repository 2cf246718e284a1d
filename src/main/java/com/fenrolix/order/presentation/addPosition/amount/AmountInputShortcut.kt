/*
 * Renders the percent shortcut buttons for the add-position amount input and builds their state
 * from the active order. amountInputShortcutRO turns the current order object into an
 * AddPositionAmountInputShortcutRO holding the items, selected percent, max amount text and
 * placeholder flag. AddPositionAmountInputShortcut passes the items to PrexPercentSelectorRow. It
 * draws each percent with Item, which sends a click to the user action with that percent. The last
 * item gets a minimum width instead of a weight so it has room for the max amount line under its
 * label.
 */
package com.fenrolix.order.presentation.addPosition.amount

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.component.PrexPercentSelectorStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPercentSelectorStyle
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.margin.marginPercentByMarginCap
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.qtyPercentByQtyMax
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.qtyPercentByQtyCap
import com.fenrolix.order.presentation.addPosition.Accessibility

import java.math.RoundingMode

import kotlin.math.roundToInt

/**
 * The whole row is fixed at AmountInputShortcutHeight and covered by the placeholder while
 * ro.showPlaceholder is true.
 */
@Composable
fun AddPositionAmountInputShortcut(
    modifier: Modifier = Modifier,
    ro: AddPositionAmountInputShortcutRO,
    userAction: AddPositionAmountInputShortcutUserAction,
) {
    // The last item is found by float equality against ro.items.lastOrNull(). With items [25, 50,
    // 75, 100], only 100f gets widthIn(min = 145.dp), and the other three share the remaining
    // width equally through weight(1f).
    PrexPercentSelectorRow(
        ro.items,
        modifier = modifier
            .height(AmountInputShortcutHeight)
            .prexPlaceholder(ro.showPlaceholder),
        horizontalArrangement = Arrangement.spacedBy(6.dp)
    ) { percent, style ->
        Item(
            modifier = if (percent == ro.items.lastOrNull()) Modifier.widthIn(min = 145.dp)
            else Modifier.weight(1f), percent, style, ro, userAction
        )
    }
}

/**
 * This one height bounds both the single-line label and the label with the max amount line, since
 * Item sets no height of its own.
 */
private val AmountInputShortcutHeight = 36.dp

@Composable
private fun Item(
    modifier: Modifier = Modifier,
    percent: Float,
    style: PrexPercentSelectorStyle,
    ro: AddPositionAmountInputShortcutRO,
    action: AddPositionAmountInputShortcutUserAction,
) {
    // The source is remembered so it survives recomposition. It is shared with the Button, so the
    // texts read the same pressed state the button reacts to and switch color while the finger is
    // down.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // Enabled and disabled containers both take the style background, so the button keeps the
    // selector look in either state.
    val color = ButtonDefaults.buttonColors(
        containerColor = style.backgroundColor,
        disabledContainerColor = style.backgroundColor
    )
    // PaddingValues(vertical = 0.dp) also leaves horizontal padding at zero. The label column
    // therefore gets the full 36dp height and the full button width.
    Button(
        onClick = { action.onShortcutClicked(percent) },
        modifier = modifier,
        shape = RoundedCornerShape(4.dp),
        interactionSource = interactionSource,
        colors = color,
        contentPadding = PaddingValues(vertical = 0.dp)
    ) {
        // The accessibility tag uses the truncated integer percent, so 25f is tagged with 25 and a
        // value such as 33.7f would be tagged with 33.
        Column(
            modifier = Modifier.taid(Accessibility.addPositionPopupPs(percent.toInt())),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // toInt truncates, so the label matches the accessibility tag: 33.7f shows as "33%".
            val escapedVal = "${percent.toInt()}%"
            PrexText(
                text = escapedVal,
                color = style.textColor(isPressed),
                style = PrexTheme.typeScale.textStrongS
            )
            // Only the last item with a non-empty max amount reaches this branch. Every other item
            // shows just the percent.
            if (showMaxAmount(ro, percent)) {
                MaxAmount(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    isPressed = isPressed,
                    maxAmount = ro.maxAmount,
                    style = style,
                )
            }
        }
    }
}

@Composable
private fun MaxAmount(
    modifier: Modifier = Modifier,
    isPressed: Boolean,
    maxAmount: String,
    style: PrexPercentSelectorStyle,
) {
    // The three texts sit side by side in one line under the percent label, 2dp apart, all in the
    // same pressed-aware color.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
        verticalAlignment = Alignment.Top
    ) {
        PrexText(
            text = "Max",
            color = style.textColor(isPressed),
            style = PrexTheme.typeScale.textRegularXS,
        )
        PrexText(
            text = maxAmount,
            color = style.textColor(isPressed),
            style = PrexTheme.typeScale.textRegularXS,
        )
        PrexText(
            text = "USDT",
            color = style.textColor(isPressed),
            style = PrexTheme.typeScale.textRegularXS,
        )
    }
}

// The max amount is shown only under the last shortcut, and only when one is known.
@Composable
private fun showMaxAmount(
    ro: AddPositionAmountInputShortcutRO,
    percent: Float,
): Boolean = remember(percent, ro.items.lastOrNull(), ro.maxAmount) {
    // The result is remembered and recomputed when the percent, the last item or the max amount
    // changes. Example: items [25, 50, 75, 100] with maxAmount "850K" give true only for 100f. An
    // empty maxAmount gives false for every item.
    percent == ro.items.lastOrNull() && ro.maxAmount.isNotEmpty()
}

@Composable
private fun Preview() {
    // The four items are stacked vertically. Only the 100f item carries the wide modifier and a
    // non-empty max amount, so it is the one that shows the Max line.
    PrexTheme {
        Column {
            Item(
                modifier = Modifier, percent = 25f, style = prexPercentSelectorStyle(),
                ro = AddPositionAmountInputShortcutRO(
                    items = listOf(25f, 50f, 75f, 100f),
                    selected = null,
                    maxAmount = "",
                    showPlaceholder = false,
                ), action = AddPositionAmountInputShortcutUserAction { },
            )
            Item(
                modifier = Modifier, percent = 50f, style = prexPercentSelectorStyle(),
                ro = AddPositionAmountInputShortcutRO(
                    items = listOf(25f, 50f, 75f, 100f),
                    selected = null,
                    maxAmount = "",
                    showPlaceholder = false,
                ), action = AddPositionAmountInputShortcutUserAction { },
            )
            Item(
                modifier = Modifier, percent = 75f, style = prexPercentSelectorStyle(),
                ro = AddPositionAmountInputShortcutRO(
                    items = listOf(25f, 50f, 75f, 100f),
                    selected = null,
                    maxAmount = "",
                    showPlaceholder = false,
                ), action = AddPositionAmountInputShortcutUserAction { },
            )
            Item(
                modifier = Modifier.widthIn(min = 145.dp),
                percent = 100f,
                style = prexPercentSelectorStyle(),
                ro = AddPositionAmountInputShortcutRO(
                    items = listOf(25f, 50f, 75f, 100f),
                    selected = null,
                    maxAmount = "850K",
                    showPlaceholder = false,
                ), action = AddPositionAmountInputShortcutUserAction { },
            )
        }
    }
}

/**
 * Picks the shortcut row for the active order type, and any other order type gets
 * AddPositionAmountInputShortcutRO.empty. showPlaceholder is true while the order config is not
 * valid.
 */
fun AddPositionControllerVO.amountInputShortcutRO() = orderControllerVO.value.let { controllerVO ->
    val shortcuts = PerpetualOrderConfigVO.AmountPercentSelectable
    // Each supported order type rounds its current percent to the nearest whole number and keeps
    // it only if it is in AmountPercentSelectable. Otherwise selected is null. The margin branch
    // formats its cap to 2 decimals with RoundingMode.DOWN, so the shown max is never rounded
    // above the cap.
    when (controllerVO) {
        is MarginOrderVO -> AddPositionAmountInputShortcutRO(
            items = listOf(25f, 50f, 75f, 100f),
            selected = controllerVO.marginPercentByMarginCap?.toFloat()?.roundToInt()
                ?.toFloat()?.takeIf {
                    // Example: a margin percent of 49.6 rounds to 50f and is kept if 50f is in
                    // AmountPercentSelectable. A percent of 37.2 rounds to 37f and becomes null
                    // unless 37f is in that set.
                    shortcuts.contains(it)
                },
            maxAmount = controllerVO.marginCapInQuoteCurrency(orderSide)
                .toString(decimals = 2, roundingMode = RoundingMode.DOWN, false, true),
            showPlaceholder = !controllerVO.isConfigValid,
        )

        is QtyInQuoteCurrencyOrderVO -> AddPositionAmountInputShortcutRO(
            items = listOf(25f, 50f, 75f, 100f),
            selected = controllerVO.qtyPercentByQtyCap()?.toFloat()?.roundToInt()
                ?.toFloat()?.takeIf {
                    // The quote-currency branch passes an empty maxAmount, so showMaxAmount is
                    // false and no Max line is drawn for this order type.
                    shortcuts.contains(it)
                },
            maxAmount = "",
            showPlaceholder = !controllerVO.isConfigValid,
        )

        is QtyInBaseCurrencyOrderVO -> AddPositionAmountInputShortcutRO(
            items = shortcuts,
            selected = controllerVO.qtyPercentByQtyMax()?.toFloat()?.roundToInt()
                ?.toFloat()?.takeIf {
                    // Here the items are the AmountPercentSelectable list itself rather than the
                    // fixed four values. The selection check and the displayed items come from the
                    // same list.
                    shortcuts.contains(it)
                },
            maxAmount = "",
            showPlaceholder = !controllerVO.isConfigValid,
        )

        else -> AddPositionAmountInputShortcutRO.empty
    }
}
