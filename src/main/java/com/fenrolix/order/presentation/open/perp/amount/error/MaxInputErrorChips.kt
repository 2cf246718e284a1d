/*
 * Shows up to two outlined chips under the perpetual order input when the current error says the
 * input is above a maximum, so one tap can set the allowed margin, quantity or leverage.
 * `MaxInputErrorChips` decides whether anything shows, `Content` picks the chips through private
 * extension properties on the error, and `ChipItem` draws each one. A chip click goes to
 * `MaxInputErrorChipsUserAction`. The implementation built by `maxInputErrorChipsUserAction` reads
 * the limit from the error object and writes it into the `PerpOrderModel` state through
 * `updateVO`. The visibility flags are remembered per error instance, so they are only worked out
 * again when a new error object arrives.
 */
package com.fenrolix.order.presentation.open.perp.amount.error

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.analytics.analyticsDoubleNumber
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.common.applyNumber
import com.fenrolix.order.entities.open.perp.base.PerpetualOrderErrorVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.copy
import com.fenrolix.order.entities.open.perp.margin.MarginOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderErrorVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderErrorVO
import com.fenrolix.order.presentation.form.leverageSelectionItemNo
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

/**
 * Returns true only for the three max-exceeded error types. The result is remembered with `vo` as
 * the key, so the type check runs again only when a different error object is passed in.
 */
@Composable
private fun visible(vo: PerpetualOrderErrorVO): Boolean {
    return remember(vo) {
        vo is MarginOrderErrorVO.MoreThanMaxMargin ||
                vo is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty ||
                vo is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty
    }
}

//auto hide
@Composable
internal fun MaxInputErrorChips(
    modifier: Modifier = Modifier,
    vo: PerpetualOrderErrorVO?,
    action: MaxInputErrorChipsUserAction,
) {
    // A null error or any other error type renders nothing, so the chips disappear as soon as the
    // model stops reporting a max-exceeded error.
    if (vo?.let { visible(it) } == true) {
        // The chip callbacks receive the chip text but ignore it and pass the whole error on, so
        // the actions take their limits from the error fields rather than from the display string.
        Content(
            modifier = modifier,
            error = vo,
            onClickLeverageChip = {
                action.onClickLeverageChip(vo)
            },
            onClickMarginChip = {
                action.onClickAmountChip(vo)
            }
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    error: PerpetualOrderErrorVO,
    onClickLeverageChip: (String) -> Unit,
    onClickMarginChip: (String) -> Unit,
) {
    // The amount chip is placed first, and `FlowRow` wraps the leverage chip to a new line when
    // the row is too narrow.
    FlowRow(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        // Only `MoreThanMaxMargin` can show both chips; the two quantity errors can only show the
        // amount chip.
        if (error.showAmountChip) {
            ChipItem(
                modifier = Modifier.leverageSelectionItemNo(0),
                text = error.amountChipText,
                onClick = onClickMarginChip,
            )
        }
        if (error.showLeverageChip) {
            ChipItem(
                modifier = Modifier.leverageSelectionItemNo(1),
                text = error.leverageChipText,
                onClick = onClickLeverageChip,
            )
        }
    }
}

@Composable
private fun ChipItem(
    modifier: Modifier = Modifier,
    text: String,
    onClick: (String) -> Unit,
) {
    OutlinedButton(
        onClick = singleClickable {
            onClick(text)
        },
        modifier = modifier
            .defaultMinSize(minWidth = 54.dp)
            .height(25.dp),
        shape = RoundedCornerShape(100.dp),
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = Color.Transparent,
            disabledContainerColor = Color.Transparent, //for disabled zone
        ),
        border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel3),
        contentPadding = PaddingValues(start = 12.dp, end = 12.dp),
    ) {
        PrexText(
            text = text,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            overflow = TextOverflow.Ellipsis,
        )
    }
}


private val PerpetualOrderErrorVO.showLeverageChip: Boolean
    @Composable
    get() = remember(this) {
        // The leverage chip is offered only for a positive maximum leverage. For example, a
        // `maxLeverage` of zero hides it, so the chip never suggests setting leverage to zero.
        if (this is MarginOrderErrorVO.MoreThanMaxMargin) {
            maxLeverage > PrexNumber.ZERO
        } else {
            false
        }
    }

private val PerpetualOrderErrorVO.showAmountChip: Boolean
    @Composable
    get() = remember(this) {
        // Each max-exceeded type checks its own limit field, and any value that is not positive
        // hides the chip. The base-currency case checks the buffered maximum, which is the same
        // value its text shows and its click writes.
        when (this) {
            is MarginOrderErrorVO.MoreThanMaxMargin -> {
                marginMaxInQuoteCurrency > PrexNumber.ZERO
            }

            is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty -> {
                qtyMaxInQuoteCurrency > PrexNumber.ZERO
            }

            is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty -> {
                qtyMaxInBaseCurrencyBuffered > PrexNumber.ZERO
            }

            else -> false
        }
    }

private val PerpetualOrderErrorVO.leverageChipText: String
    @Composable
    get() {
        // `maxLeverage` 20 is passed as the argument "20x". Any other type gets an empty string,
        // but `Content` never draws that text because `showLeverageChip` is false for it.
        if (this is MarginOrderErrorVO.MoreThanMaxMargin) {
            return stringResource(
                R.string.Trade_r250401_Set_leverage_cta,
                "${maxLeverage}x"
            )
        }

        return ""
    }

private val PerpetualOrderErrorVO.amountChipText: String
    @Composable
    get() {
        // Quote-currency limits go through `toUsdtAmountString` and are followed by the quote
        // currency name in a single argument. The base quantity uses `toString(useComma = true)`,
        // and the short name is passed as a second format argument.
        if (
            this is MarginOrderErrorVO.MoreThanMaxMargin
        ) {
            return stringResource(
                R.string.Trade_r250401_Set_margin_cta,
                "${marginMaxInQuoteCurrency.toUsdtAmountString()} $quoteCurrencyName"
            )
        } else if (this is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty) {
            return stringResource(
                R.string.Trade_r250401_Set_position_size_cta,
                "${qtyMaxInQuoteCurrency.toUsdtAmountString()} $quoteCurrencyName"
            )
        } else if (this is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty) {
            return stringResource(
                R.string.Trade_r250401_Set_quantity_cta,
                qtyMaxInBaseCurrencyBuffered.toString(useComma = true),
                displayShortName,
            )
        }
        return ""
    }

@Composable
internal fun PerpOrderModel.maxInputErrorChipsUserAction(): MaxInputErrorChipsUserAction {
    // The action object is remembered with the model as the key. Its methods read `vo.value` at
    // click time, so they act on the current state and not the state at the last composition.
    return remember(this) {
        object : MaxInputErrorChipsUserAction {
            override fun onClickLeverageChip(error: PerpetualOrderErrorVO) {

                // The analytics event is sent for every leverage chip click, before the error type
                // is checked. It records the symbol and the current input leverage.
                val instrument = vo.value.instrumentVO.symbol
                analyticsHelper.sendEvent(
                    event = AnalyticsEvent.LeverageOptionHelpButtonClick,
                    params = mapOf(
                        AnalyticsEventParam.Symbol to instrument,
                        AnalyticsEventParam.CurrentLeverage to vo.value.inputLeverage.analyticsDoubleNumber(),
                        AnalyticsEventParam.EventLocation to "trade_page"
                    )
                )

                if (error is MarginOrderErrorVO.MoreThanMaxMargin) {
                    // The new local `vo` is not yet in scope inside its own initializer, so the
                    // `vo.value` on the right still reads the model's state.
                    val vo = vo.value.inputLeverageVO.applyNumber(error.maxLeverage)
                    updateVO {
                        this.copy(
                            displayInputLeverage = vo
                        )
                    }
                }
            }

            override fun onClickAmountChip(error: PerpetualOrderErrorVO) {
                // Each branch writes the error's limit into `inputAmount` through an `updateVO`
                // copy, and any other error type changes nothing.
                if (error is MarginOrderErrorVO.MoreThanMaxMargin) {
                    val vo = vo.value.inputAmountVO.applyNumber(error.marginMaxInQuoteCurrency)
                    updateVO {
                        this.copy(
                            inputAmount = vo
                        )
                    }
                } else if (error is QtyInQuoteCurrencyOrderErrorVO.MoreThanMaxQty) {
                    val vo = vo.value.inputLeverageVO.applyNumber(error.qtyMaxInQuoteCurrency)
                    updateVO {
                        this.copy(
                            inputAmount = vo
                        )
                    }
                } else if (error is QtyInBaseCurrencyOrderErrorVO.MoreThanMaxQty) {
                    // The buffered maximum is used here as well, so the value written matches the
                    // number shown on the chip.
                    val vo = vo.value.inputAmountVO.applyNumber(error.qtyMaxInBaseCurrencyBuffered)
                    updateVO {
                        this.copy(
                            inputAmount = vo
                        )
                    }
                }
            }
        }
    }
}
