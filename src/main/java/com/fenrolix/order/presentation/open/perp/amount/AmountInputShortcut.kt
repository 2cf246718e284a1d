/*
 * Builds the percent-shortcut state for the perpetual order amount input and draws it as a row of
 * percent chips. The controller's current order is sent by its type to one of three builders. Each
 * builder rounds the order's current percent of its limit, keeps it only if it matches a
 * configured choice, and flags whether the available amount is zero. The composable hides the row
 * while that flag is set and passes chip taps to a remembered user action built around a
 * PerpOrderModel.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexPercentSelectorItem
import com.fenrolix.core.component.PrexPercentSelectorRow
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.config.PerpetualOrderConfigVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.margin.marginPercentByMarginCap
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.qtyPercentByQtyMax
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.qtyPercentByQtyCap
import com.fenrolix.order.presentation.form.orderFormPercent
import com.fenrolix.order.presentation.open.perp.PerpOrderModel
import com.fenrolix.order.presentation.open.perp.PreviewPerpOrderModel
import kotlin.math.roundToInt

private val AmountInputShortcutHeight = 36.dp

/**
 * The outer when only binds value to order. Any order type other than the three handled below
 * yields AmountInputShortcutRO.empty.
 */
fun PerpetualOrderControllerVO.amountInputShortcutRO(): AmountInputShortcutRO =
    when (val order = value) {
        else -> when (order) {
            is MarginOrderVO -> order.amountInputShortcutRO()
            is QtyInQuoteCurrencyOrderVO -> order.amountInputShortcutRO()
            is QtyInBaseCurrencyOrderVO -> order.amountInputShortcutRO()
            else -> AmountInputShortcutRO.empty
        }
    }

private fun MarginOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = PerpetualOrderConfigVO.AmountPercentSelectable
    // The percent is rounded to a whole number before matching. For example, 49.6 becomes 50f and
    // highlights the 50 chip, while 33.2 becomes 33f and leaves selected null unless 33f is among
    // the items. A null percent also gives null.
    val selected = marginPercentByMarginCap?.toFloat()
        ?.roundToInt()
        ?.toFloat()
        ?.takeIf(items::contains)
    // The zero flag uses the margin available in quote currency. AmountInputShortcut hides the
    // whole row while it is true.
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = marginAvailableInQuoteCurrency.isZero(),
    )
}

private fun QtyInQuoteCurrencyOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = PerpetualOrderConfigVO.AmountPercentSelectable
    // Rounds and matches like the margin builder, but uses the quantity's percent of its cap in
    // quote currency and checks availability in quote currency.
    val selected = qtyPercentByQtyCap()?.toFloat()
        ?.roundToInt()
        ?.toFloat()
        ?.takeIf(items::contains)
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInQuoteCurrency.isZero(),
    )
}

private fun QtyInBaseCurrencyOrderVO.amountInputShortcutRO(): AmountInputShortcutRO {
    val items = PerpetualOrderConfigVO.AmountPercentSelectable
    // Uses the quantity's percent of its max in base currency, and checks availability in base
    // currency.
    val selected = qtyPercentByQtyMax()?.toFloat()
        ?.roundToInt()
        ?.toFloat()
        ?.takeIf(items::contains)
    return AmountInputShortcutRO(
        items = items,
        selected = selected,
        isAvailableAmountZero = qtyAvailableInBaseCurrency.isZero(),
    )
}

@Composable
fun AmountInputShortcut(
    modifier: Modifier = Modifier,
    ro: AmountInputShortcutRO,
    userAction: AmountInputShortcutUserAction,
) {
    // While the available amount is zero, the row fades out instead of showing percentages of
    // nothing.
    AnimatedVisibility(
        visible = !ro.isAvailableAmountZero,
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        // Marking a chip as selected uses exact float equality. This works because the builders
        // only keep a selected value already contained in items. A chip for 25f is labelled "25%",
        // and orderFormPercent receives the integer 25.
        PrexPercentSelectorRow(
            ro.items,
            modifier = modifier
                .height(AmountInputShortcutHeight),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            content = { percent, style ->
                PrexPercentSelectorItem(
                    number = percent,
                    selected = ro.selected == percent,
                    onClick = userAction::onShortcutClicked,
                    modifier = Modifier
                        .fillMaxWidth()
                        .orderFormPercent(percent.toInt()),
                    style = style.copy(backgroundColor = PrexTheme.color.neutral7),
                    format = { "${it.toInt()}%" },
                )
            },
        )
    }
}

/**
 * remember has no keys, so the first implementation is kept across recompositions and a different
 * model passed later is not picked up.
 */
@Composable
fun rememberAmountInputShortcutUserAction(model: PerpOrderModel): AmountInputShortcutUserAction =
    remember { AmountInputShortcutUserActionImpl(model) }

@Composable
@Preview
private fun AmountInputShortcutPreview() {
    // Sample state with the 50 chip selected and a non-zero available amount, so the row is
    // visible.
    val availablePercentages = listOf(25f, 50f, 75f, 100f)
    val ro = AmountInputShortcutRO(
        items = availablePercentages,
        selected = 50f,
        isAvailableAmountZero = false,
    )
    PrexTheme {
        AmountInputShortcut(
            ro = ro,
            userAction = rememberAmountInputShortcutUserAction(PreviewPerpOrderModel),
        )
    }
}
