/*
 * Renders the amount row of a perpetual order form, with a decimal text field, a unit label and a
 * button that switches the input mode. amountInputFieldRO converts the controller's current order
 * value into display state. AmountInputField draws that state and sends edits and button taps to
 * an AmountInputFieldUserAction, which rememberAmountInputFieldUserAction builds around a
 * PerpOrderModel. Focus is coordinated with the keyboard state and a persistent bottom sheet
 * through shared state. Focusing the field writes OrderAmount into kasv.focusTarget and expands
 * the sheet. When the sheet expands while that target is set, focus is requested again.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexPersistentBottomSheetState
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.base.instrumentVO
import com.fenrolix.order.entities.open.perp.margin.MarginOrderVO
import com.fenrolix.order.entities.open.perp.qtyInBase.QtyInBaseCurrencyOrderVO
import com.fenrolix.order.entities.open.perp.qtyInQuote.QtyInQuoteCurrencyOrderVO
import com.fenrolix.order.presentation.form.orderFormTextFieldNo1
import com.fenrolix.order.presentation.form.orderFormTextFieldNo1TextNo1
import com.fenrolix.order.presentation.form.tabOrderFormSizeExchange
import com.fenrolix.order.presentation.form.state.FocusTarget
import com.fenrolix.order.presentation.form.state.KeyboardAnimationState
import com.fenrolix.order.presentation.open.perp.PerpOrderModel

import kotlinx.coroutines.launch

/**
 * The outer row is fixed at this height, and both the text field and the switch button use
 * fillMaxHeight, so they share exactly 34dp.
 */
private val AmountInputFieldHeight = 34.dp

/**
 * Maps the current order mode to what the field renders. Margin and quote-quantity modes use two
 * fraction digits, base-quantity mode uses the instrument's qtyPrecision, and any other order type
 * gets AmountInputFieldRO.empty.
 */
fun PerpetualOrderControllerVO.amountInputFieldRO(): AmountInputFieldRO {
    // The when smart-casts value, so each branch can read its own inputAmountVO and instrumentVO.
    // The button label differs by branch: margin mode shows the Position_size string and both
    // quantity modes show the Margin string.
    return when (val orderVO = value) {
                is MarginOrderVO -> {
                    AmountInputFieldRO(
                        amountInput = orderVO.inputAmountVO.text {
                            it.toString(
                                decimals = 2,
                                useComma = false,
                                withoutSign = true
                            )
                        },
                        displayShortName = orderVO.instrumentVO.quoteCurrency,
                        hint = ResourceProvider.getString(R.string.Trade_r250401_Input_mode_usdt_margin),
                        maxInputFractionPart = 2,
                        modeSwitchButtonText = ResourceProvider.getString(R.string.Trade_r250401_Position_size),
                    )
                }

                is QtyInQuoteCurrencyOrderVO -> {
                    // This branch formats the same way as margin mode; only the hint and the
                    // button label change.
                    AmountInputFieldRO(
                        amountInput = orderVO.inputAmountVO.text {
                            it.toString(
                                decimals = 2,
                                useComma = false,
                                withoutSign = true
                            )
                        },
                        displayShortName = orderVO.instrumentVO.quoteCurrency,
                        hint = ResourceProvider.getString(R.string.Trade_r250401_Input_mode_position_usdt_size),
                        maxInputFractionPart = 2,
                        modeSwitchButtonText = ResourceProvider.getString(R.string.Trade_r250401_Margin),
                    )
                }

                is QtyInBaseCurrencyOrderVO -> {
                    // One precision drives both the display format and the typing limit; for
                    // example, qtyPrecision 3 formats amounts to three decimals and allows three
                    // digits after the point.
                    val qtyPrecisionInt = orderVO.instrumentVO.qtyPrecision
                    AmountInputFieldRO(
                        amountInput = orderVO.inputAmountVO.text {
                            it.toString(
                                decimals = qtyPrecisionInt,
                                useComma = false,
                                withoutSign = true
                            )
                        },
                        displayShortName = orderVO.instrumentVO.displayShortName,
                        hint = ResourceProvider.getString(
                            R.string.Trade_r250401_Input_mode_quantity,
                            orderVO.instrumentVO.displayShortName
                        ),
                        maxInputFractionPart = qtyPrecisionInt,
                        modeSwitchButtonText = ResourceProvider.getString(R.string.Trade_r250401_Margin),
                    )
                }

                else -> AmountInputFieldRO.empty
            }
}

@Composable
fun AmountInputField(
    modifier: Modifier = Modifier,
    ro: AmountInputFieldRO,
    kasv: KeyboardAnimationState,
    persistentBottomSheetState: PrexPersistentBottomSheetState,
    userAction: AmountInputFieldUserAction,
) {
    // Map.getValue throws NoSuchElementException if kasv has no requester for OrderAmount, so that
    // entry must exist before this composes.
    val amountFocusRequester = kasv.focusRequesters.getValue(FocusTarget.OrderAmount)
    val coroutineScope = rememberCoroutineScope()
    // This is remembered without a key, so the editing state outlives recompositions while the
    // displayed text itself comes from ro.amountInput.
    val textFieldValue = remember { mutableStateOf(TextFieldValue("")) }
    // Reading this during composition and keying the effect on it restarts the effect each time
    // the sheet opens or closes.
    val isExpanded = persistentBottomSheetState.isExpanded
    // Re-request focus on the amount field when the sheet expands while it is the focus target
    LaunchedEffect(isExpanded, kasv) {
        // The check runs on the current state at launch time, so a collapse or a different focus
        // target makes the restarted effect do nothing.
        if (persistentBottomSheetState.isExpanded && kasv.focusTarget == FocusTarget.OrderAmount && !kasv.isOverlayVisible) {
            amountFocusRequester.requestFocus()
        }
    }
    Row(
        modifier = modifier
            .height(AmountInputFieldHeight),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // weight(1f) gives the field and label whatever width the switch button leaves, keeping
        // the button at the trailing edge.
        Row(
            modifier = Modifier.weight(1f),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(4.dp),
        ) {
            // IntrinsicSize.Min shrinks the field to its content, so the unit label sits right
            // after the typed digits.
            PrexDecimalTextField(
                modifier = Modifier
                    .fillMaxHeight()
                    .width(IntrinsicSize.Min)
                    .focusRequester(amountFocusRequester)
                    .onFocusChanged { focusState ->
                        if (focusState.isFocused) {
                            // Recording the target here is what lets the LaunchedEffect restore
                            // focus after the sheet is expanded again.
                            kasv.focusTarget = FocusTarget.OrderAmount
                            if (persistentBottomSheetState.isExpanded.not()) {
                                // expand is launched in a coroutine from the remembered scope,
                                // which belongs to this composition, so the focus callback itself
                                // does not suspend.
                                coroutineScope.launch {
                                    persistentBottomSheetState.expand()
                                }
                            }
                        }
                    }
                    .orderFormTextFieldNo1(),
                value = ro.amountInput,
                onValueChange = { userAction.onAmountInputChanged(it) },
                maxFractionPart = ro.maxInputFractionPart,
                color = PrexTheme.fdsColor.contentDefaultLevel5,
                colors = prexTextFieldColors(),
                state = textFieldValue,
                decorationBox = {
                    Default(
                        {
                            // The hint has a 240dp minimum width, which keeps the placeholder
                            // readable even though the field sizes itself to its content.
                            PrexText(
                                text = ro.hint,
                                modifier = Modifier.widthIn(min = 240.dp).orderFormTextFieldNo1TextNo1(),
                                color = PrexTheme.fdsColor.contentDefaultLevel1,
                                style = PrexTheme.typeScale.titleStrongS,
                            )
                        }
                    )
                },
            )
            // The unit label appears only once something is typed; an empty amount shows just the
            // hint.
            if (ro.amountInput.isNotEmpty()) {
                PrexText(
                    modifier = Modifier.padding(top = 6.dp),
                    text = ro.displayShortName,
                    style = PrexTheme.typeScale.textRegularM,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                )
            }
        }
        // Taps are only forwarded; the next ro, with new hint, precision and label, comes back
        // from the caller after the model changes mode.
        ModeSwitchButton(
            modifier = Modifier
                .fillMaxHeight()
                .singleClickable { userAction.onModeSwitchButtonClicked() },
            text = ro.modeSwitchButtonText,
        )
    }
}

@Composable
private fun ModeSwitchButton(
    modifier: Modifier = Modifier,
    text: String,
) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        // The icon is fixed at 20dp with 2dp spacing before the label, so the button's width
        // depends only on the label text.
        PrexIcon(
            modifier = Modifier.size(20.dp),
            resId = com.fenrolix.library.fds.R.drawable.arrows_right_left_icon,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
        PrexText(
            modifier = Modifier.tabOrderFormSizeExchange(),
            text = text,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

@Composable
fun rememberAmountInputFieldUserAction(
    model: PerpOrderModel
): AmountInputFieldUserAction {
    // Keyed on model, the same action object is kept across recompositions and replaced only when
    // a different model is passed.
    return remember(model) { AmountInputFieldUserActionImpl(model) }
}
