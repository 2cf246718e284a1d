/*
 * Builds a display model for the amount field from the add-position controller's current order
 * setup, then draws that field as a large, centered, single-line decimal text box. The mapping
 * function sets the digit limits and the shown text for each order type. The composable reads only
 * that model and passes every edit back through the user action. The text on screen always comes
 * from the model, so an edit appears only once a new model carrying it is passed in.
 */
package com.fenrolix.order.presentation.addPosition.amount

import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.fenrolix.android.entities.common.utils.integerPartCount
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexDecimalVisualTransformation
import com.fenrolix.core.component.PrexTextFieldColors
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.order.entities.addposition.AddPositionControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.base.isConfigValid
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO

private val AmountInputFieldHeight = 57.dp

/**
 * The branch follows the runtime type of the current order value. Margin and quote-currency
 * quantity orders allow 2 fraction digits, and base-currency quantity orders allow the
 * instrument's qtyPrecision. In each branch the integer digit limit comes from integerPartCount of
 * that order type's own cap.
 */
fun AddPositionControllerVO.amountInputFieldRO(): AddPositionAmountInputFieldRO {
    return when (val config = this.orderControllerVO.value) {
        is MarginOrderVO -> {
            AddPositionAmountInputFieldRO(
                maxFractionPart = 2,
                maxIntegerPart = config.marginCapInQuoteCurrency.integerPartCount(),
                inputAmount = config.inputAmountVO.text {
                    it.toString(decimals = 2)
                },
                showPlacehlder = !config.isConfigValid
            )
        }

        is QtyInQuoteCurrencyOrderVO -> {
            AddPositionAmountInputFieldRO(
                maxFractionPart = 2,
                maxIntegerPart = config.qtyCapInQuoteCurrency.integerPartCount(),
                inputAmount = config.inputAmountVO.text {
                    it.toString(decimals = 2)
                },
                showPlacehlder = !config.isConfigValid
            )
        }

        is QtyInBaseCurrencyOrderVO -> {
            // qtyPrecision drives both the fraction limit and the formatting, so typed and shown
            // digits agree.
            val instrumentVO = config.instrumentVO
            AddPositionAmountInputFieldRO(
                maxFractionPart = instrumentVO.qtyPrecision,
                maxIntegerPart = config.qtyCapInBaseCurrency.integerPartCount(),
                inputAmount = config.inputAmountVO.text {
                    it.toString(decimals = instrumentVO.qtyPrecision)
                },
                showPlacehlder = !config.isConfigValid
            )
        }

        else -> {
            // Any other order type gets the shared empty model.
            AddPositionAmountInputFieldRO.empty
        }
    }
}

@Composable
fun AddPositionAmountInputField(
    modifier: Modifier = Modifier,
    ro: AddPositionAmountInputFieldRO,
    action: AddPositionAmountInputFieldUserAction,
) {
    // Only an empty string or exactly "0" picks Level1, because this is a plain string comparison.
    // For example, "0.0" or "00" picks Level4.
    val textColor = if (ro.inputAmount.isEmpty() || ro.inputAmount == "0") {
        PrexTheme.fdsColor.contentDefaultLevel1
    } else {
        PrexTheme.fdsColor.contentDefaultLevel4
    }
    val textStyle = TextStyle(
        fontSize = 52.sp,
        fontWeight = FontWeight.Normal,
        fontFamily = FontFamily(Font(R.font.pretendard_regular)),
        lineHeight = 68.sp,
    )
    // remember keeps a single transformation instance across recompositions instead of building a
    // new one each time.
    val visualTransFormation = remember {
        PrexDecimalVisualTransformation(defaultText = "0")
    }
    // The field keeps no text state of its own: value is always ro.inputAmount, and each change
    // goes straight to onAmountChanged.
    PrexDecimalTextField(
        modifier = modifier
            .height(AmountInputFieldHeight)
            .prexPlaceholder(
                visible = ro.showPlacehlder
            ),
        value = ro.inputAmount,
        maxFractionPart = ro.maxFractionPart,
        maxIntegerPart = ro.maxIntegerPart,
        textAlign = TextAlign.Center,
        color = textColor,
        maxLines = 1,
        singleLine = true,
        style = textStyle,
        colors = PrexTextFieldColors.default(
            backgroundColor = Color.Transparent
        ),
        transformation = visualTransFormation,
        onValueChange = {
            action.onAmountChanged(it)
        }
    )
}
