/*
 * Builds and shows a short guide telling the user how much is being added to an existing position.
 * amountInputGuideRO reads the current order request and turns it into a message, using USDT or
 * the instrument's short name depending on the kind of order. AddPositionAmountInputGuide fades
 * that message in only while it is non-empty and the number pad is hidden. Whenever the order
 * config is not valid, the text is drawn with a placeholder effect.
 */
package com.fenrolix.order.presentation.addPosition.amount

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

import java.math.RoundingMode

fun AddPositionControllerVO.amountInputGuideRO(): AddPositionAmountInputGuideRO {
    // Worked out once from config validity and shared by every branch that builds a message.
    val showPlaceholder = !orderControllerVO.value.isConfigValid
    val instrumentVO = orderControllerVO.value.instrumentVO
    return when (val orderRequest = orderControllerVO.value) {
        is MarginOrderVO -> {
            // A zero margin input gives the empty RO, which hides the guide. Otherwise the message
            // shows qtyInQuoteCurrency, formatted with thousands separators.
            if (orderRequest.inputMarginInQuoteCurrency.isZero()) {
                AddPositionAmountInputGuideRO.empty
            } else {
                val inputAmount = orderRequest.qtyInQuoteCurrency.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)
                val message = "Adding $inputAmount USDT to your position"
                AddPositionAmountInputGuideRO(
                    message = message,
                    showPlaceholder = showPlaceholder,
                )
            }
        }

        is QtyInQuoteCurrencyOrderVO -> {
            // Here the value tested for zero is the same value shown in the message.
            if (orderRequest.inputQtyInQuoteCurrency.isZero()) {
                AddPositionAmountInputGuideRO.empty
            } else {
                val inputAmount = orderRequest.inputQtyInQuoteCurrency.toUsdtAmountString(isThousandsGroupSeparatorEnabled = true)
                val message = "Adding $inputAmount USDT to your position"
                AddPositionAmountInputGuideRO(
                    message = message,
                    showPlaceholder = showPlaceholder,
                )
            }
        }

        is QtyInBaseCurrencyOrderVO -> {
            if (orderRequest.inputQtyInBaseCurrency.isZero()) {
                AddPositionAmountInputGuideRO.empty
            } else {
                // The base quantity is cut down to the instrument's qtyPrecision instead of
                // rounded half-up. For example, 0.12345 at precision 3 shows as 0.123. The two
                // positional flags are passed as they stand.
                val inputAmount = orderRequest.inputQtyInBaseCurrency.toString(
                    decimals = instrumentVO.qtyPrecision,
                    roundingMode = RoundingMode.DOWN,
                    false,
                    true,
                )
                // The unit comes from the instrument rather than a fixed USDT, since this quantity
                // is in base currency.
                val instrumentName = instrumentVO.displayShortName
                val message = "Adding $inputAmount $instrumentName to your position"
                AddPositionAmountInputGuideRO(
                    message = message,
                    showPlaceholder = showPlaceholder,
                )
            }
        }

        else -> AddPositionAmountInputGuideRO.empty
    }
}

@Composable
fun AddPositionAmountInputGuide(
    modifier: Modifier = Modifier,
    ro: AddPositionAmountInputGuideRO,
    isNumberPadShown: Boolean,
) {
    // The guide is hidden while the number pad is open or when the message is empty, so both
    // conditions must hold for it to appear.
    val visible = ro.message.isNotEmpty() && !isNumberPadShown
    // The caller's modifier goes on the inner Column. The animated container itself always fills
    // the width.
    AnimatedVisibility(
        visible = visible,
        modifier = Modifier.fillMaxWidth(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The test tag lets UI tests find this text. maxLines caps longer messages at two
            // lines.
            PrexText(
                text = ro.message,
                modifier = Modifier.taid("add_position_popup_feedback_ps")
                    .prexPlaceholder(ro.showPlaceholder),
                color = PrexTheme.fdsColor.contentDefaultLevel2,
                textAlign = TextAlign.Center,
                maxLines = 2,
                style = PrexTheme.typeScale.textRegularM,
            )
        }
    }
}

/**
 * The number pad is set to hidden so that visibility depends only on the preview RO's message.
 */
@Preview
@Composable
private fun Preview() {
    PrexTheme {
        AddPositionAmountInputGuide(
            modifier = Modifier.fillMaxWidth(),
            ro = AddPositionAmountInputGuideRO.preview,
            isNumberPadShown = false,
        )
    }
}
