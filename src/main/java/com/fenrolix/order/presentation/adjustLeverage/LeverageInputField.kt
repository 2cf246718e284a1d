/*
 * Builds the leverage entry row of an adjust-leverage sheet: a decimal text field followed by
 * minus and plus buttons, all reading and writing one shared MutableState<PrexNumber?>. The field
 * shows the state as a whole number with an "x" suffix. Typed text, button clicks and presses on
 * the field all go to a LeverageInputFieldUserAction. rememberLeverageInputFieldUserAction
 * supplies that action: it parses typed input and clamps it to the sheet's hard limit, steps the
 * value by one, and sends analytics events. The buttons call the action only when the stepped
 * value stays inside the integer range built by leverageInputFieldRO.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.analytics.AnalyticsEvent
import com.fenrolix.analytics.AnalyticsEventParam
import com.fenrolix.android.kotlinUtils.number.PrexNumber
import com.fenrolix.android.kotlinUtils.number.intRange
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.android.kotlinUtils.number.toPrexNumberOrNull
import com.fenrolix.core.component.PrexDecimalVisualTransformation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.component.PrexTextFieldKeyboard
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.repeatingClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.helpers.LocalAnalyticsHelper

/**
 * Converts the sheet's hard-limit range into an int range, which the buttons use to check whether
 * a one-step change stays allowed.
 */
internal fun AdjustLeverageSheetRO.leverageInputFieldRO(): LeverageInputFieldRO {
    return LeverageInputFieldRO(
        range = rangeLeverageHardLimit.intRange,
    )
}

@Composable
internal fun LeverageInputField(
    modifier: Modifier = Modifier,
    ro: LeverageInputFieldRO,
    state: MutableState<PrexNumber?>,
    action: LeverageInputFieldUserAction,
) {
    // Reads state.value inside derivedStateOf, so the text recomposes whenever the shared state
    // changes. A null state shows as an empty field.
    val text by remember {
        derivedStateOf {
            state.value?.toString(0) ?: ""
        }
    }

    // The text field and its decoration box share this source, so a tap anywhere on the field
    // counts as a press.
    val source = remember { MutableInteractionSource() }
    val isPressed by source.collectIsPressedAsState()

    // The effect restarts on every change of isPressed, but only the change to true calls the
    // action. As a result, each press sends one event, and the release sends none.
    LaunchedEffect(isPressed) {
        if(isPressed)  {
            action.onInputFieldPressed()
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        // onValueChange passes the raw text to the action. The field then shows whatever the
        // action stores, so a clamped or rejected value replaces what was typed.
        PrexTextField(
            value = text,
            onValueChange = action::onLeverageInputChanged,
            interactionSource = source,
            modifier = Modifier
                .weight(1f)
                .height(LeverageInputFieldHeight)
                .taid("adjust_leverage_form_text_field"),
            textStyle = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            isError = false,
            singleLine = true,
            keyboard = PrexTextFieldKeyboard(KeyboardOptions.Default.copy(
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Decimal,
                imeAction = ImeAction.Done
            )),
            colors = prexTextFieldColors(backgroundColor = Color.Transparent),
            visualTransformation = PrexDecimalVisualTransformation(postFix = "x"),
            decorationBox = { Default(interactionSource = source) },
        )

        ControlButtons(
            ro = ro,
            state = state,
            action = action,
            modifier = Modifier.height(LeverageInputFieldHeight),
        )
    }
}

@Composable
private fun ControlButtons(
    modifier: Modifier = Modifier,
    ro: LeverageInputFieldRO,
    state: MutableState<PrexNumber?>,
    action: LeverageInputFieldUserAction,
) {
    val text by remember {
        derivedStateOf {
            state.value?.toString(0) ?: ""
        }
    }
    // The range check fails when the state is null or has no int form. In that case both buttons
    // are disabled. Keying remember on ro rebuilds the check when a new range arrives.
    val inRange by remember(ro) {
        derivedStateOf {
            ro.range.contains(state.value?.toIntOrNull() ?: return@derivedStateOf false)
        }
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
    ) {
        Box(
            Modifier
                .size(32.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(4.dp)
                )
                .repeatingClickable(
                    enabled = inRange,
                    onClick = {
                        val minusOne = text.toIntOrNull()?.minus(1) ?: return@repeatingClickable
                        if (ro.range.contains(minusOne)) {
                            action.onClickLeverageMinus()
                        }
                    }
                )
                .taid("adjust_leverage_minus_icon"),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                resId = R.drawable.ic_minus_small,
            )
        }
        Box(
            Modifier
                .size(32.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel2,
                    shape = RoundedCornerShape(4.dp)
                )
                .repeatingClickable(
                    enabled = inRange,
                    onClick = {
                        val plusOne = text.toIntOrNull()?.plus(1) ?: return@repeatingClickable
                        if (ro.range.contains(plusOne)) {
                            action.onClickLeveragePlus()
                        }
                    }
                )
                .taid("adjust_leverage_plus_icon"),
            contentAlignment = Alignment.Center
        ) {
            PrexIcon(
                resId = R.drawable.ic_plus_small,
            )
        }
    }
}

@Composable
internal fun rememberLeverageInputFieldUserAction(
    inputLeverage: MutableState<PrexNumber?>,
    ro: AdjustLeverageSheetRO,
): LeverageInputFieldUserAction {
    val analyticsHelper = LocalAnalyticsHelper.current
    // The action object is rebuilt only when the analytics helper or the sheet's ro changes.
    // Inside it, ro supplies both the symbol for events and the clamping range.
    return remember(analyticsHelper, ro) {
        object : LeverageInputFieldUserAction {
            override fun onClickLeverageMinus() {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.AdjustLeverageUpdownClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to ro.symbol,
                        AnalyticsEventParam.Side to "down",
                    )
                )
                // A null value stays null, so a step on an empty field changes nothing. The
                // buttons also guard the range before calling this.
                inputLeverage.value = inputLeverage.value?.minus(1.toPrexNumber())
            }

            override fun onClickLeveragePlus() {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.AdjustLeverageUpdownClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to ro.symbol,
                        AnalyticsEventParam.Side to "up",
                    )
                )
                inputLeverage.value = inputLeverage.value?.plus(1.toPrexNumber())
            }

            /**
             * Input that does not parse becomes null, which empties the field. Typed zero sits
             * below a range such as 1..100, so the buttons turn disabled until a valid value is
             * entered. With that range, "250" is stored and shown as 100.
             */
            override fun onLeverageInputChanged(input: String) {
                // Zero is kept as typed; any other value is clamped to the hard limit
                val newValue = input
                    .toPrexNumberOrNull()
                    ?.let {
                        if (it == PrexNumber.ZERO) {
                            return@let it
                        } else {
                            it.coerceIn(ro.rangeLeverageHardLimit)
                        }
                    }
                inputLeverage.value = newValue
            }

            /**
             * Called from the press effect in LeverageInputField; it only logs an event and leaves
             * the value unchanged.
             */
            override fun onInputFieldPressed() {
                analyticsHelper.sendEvent(
                    AnalyticsEvent.AdjustLeverageKeyboardClick,
                    mapOf(
                        AnalyticsEventParam.Symbol to ro.symbol
                    )
                )
            }
        }
    }
}

/**
 * Used by both the text field and the button row so the two line up at the same height.
 */
private val LeverageInputFieldHeight = 34.dp
