/*
 * Builds the two input rows of a price alert settings page from PriceAlertSettingPageVO: a
 * radio-style direction picker and a decimal amount field. The page VO is first mapped to render
 * objects by directionSelectorRO and inputRO, and those objects are passed to the
 * DirectionSelector and AlertPriceInput composables. Neither composable keeps a selected direction
 * or input text of its own. Each tap or keystroke is sent out through onAction, so the caller must
 * supply a new render object before the screen changes. Titles and hints are chosen by alert type,
 * and the None cases fall back to empty text.
 */
package com.fenrolix.order.presentation.priceAlert.setting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.kotlinUtils.number.toPrexNumber
import com.fenrolix.core.component.PrexDecimalLimit
import com.fenrolix.core.component.PrexDecimalTextField
import com.fenrolix.core.component.PrexDecimalVisualTransformation
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexTextFieldColors
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.entities.AlertPriceDirectionTypeVO
import com.fenrolix.order.entities.AlertTypeVO
import com.fenrolix.order.entities.PriceAlertSettingPageVO
import com.fenrolix.order.presentation.priceAlert.AlertDirection
import com.fenrolix.order.presentation.priceAlert.AlertType
import com.fenrolix.order.presentation.priceAlert.getRo

/**
 * Every direction in DirectionSelectorRO.all is offered whatever the page's current direction is;
 * only the selected mark comes from the VO.
 */
internal fun PriceAlertSettingPageVO.directionSelectorRO(): DirectionSelectorRO {
    return DirectionSelectorRO(
        type = alertType.getRo(),
        selections = DirectionSelectorRO.all,
        selected = direction.getRo()
    )
}

/**
 * These labels are used when the alert type is PriceMovement. None yields an empty title, so that
 * row shows only its radio icon.
 */
private fun AlertDirection.getPriceTitle(): String {
    return when(this) {
        AlertDirection.Above -> "Above set price"
        AlertDirection.Below -> "Below set price"
        AlertDirection.None -> ""
    }
}

/**
 * These labels are used when the alert type is PriceChange, where the entered value is a 24h
 * percent move rather than a price.
 */
private fun AlertDirection.getPercentTitle(): String {
    return when(this) {
        AlertDirection.Above -> "Gain exceeds set % in 24h"
        AlertDirection.Below -> "Loss exceeds set % in 24h"
        AlertDirection.None -> ""
    }
}

/**
 * Maps whether a row is the selected one to its radio drawable, so only rows whose direction
 * equals ro.selected show ic_radio_on.
 */
private val Boolean.radioIcon: Int
    get() = if(this) {
        R.drawable.ic_radio_on
    } else {
        R.drawable.ic_radio_off
    }

@Composable
internal fun DirectionSelector(
    modifier: Modifier = Modifier,
    ro: DirectionSelectorRO,
    onAction: (AlertDirection) -> Unit,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        PrexText(
            text = "Alert when",
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.neutral1,
        )
        Spacer(Modifier.width(16.dp))

        // weight(1f) lets the options column take the width left after the label, and End
        // alignment pushes the options to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.End,
        ) {
            ro.selections.forEach { direction ->

                Row(
                    modifier = Modifier.singleClickable {
                        // This only reports the tapped direction. The radio mark moves once the
                        // caller supplies a new ro with that direction selected.
                        onAction(direction)
                    },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    PrexIcon(
                        modifier = Modifier.size(24.dp),
                        resId = (ro.selected == direction).radioIcon,
                    )
                    Spacer(Modifier.width(2.dp))
                    // Keyed on ro.type so the label is recomputed when the alert type switches,
                    // for example from PriceMovement "Above set price" to PriceChange "Gain
                    // exceeds set % in 24h".
                    val title = remember(ro.type) {
                        when (ro.type) {
                            AlertType.PriceMovement -> direction.getPriceTitle()
                            AlertType.PriceChange -> direction.getPercentTitle()
                            AlertType.None -> ""
                        }
                    }
                    PrexText(
                        text = title,
                        style = PrexTheme.typeScale.textRegularM,
                        color = PrexTheme.color.neutral1,
                    )
                }
            }
        }
    }
}

/**
 * maxInputDigit becomes the field's maxFractionPart. limitUnder is set only for the
 * PercentInterval and Down combination; otherwise it is null, which AlertPriceInput turns into an
 * empty limit list.
 */
internal fun PriceAlertSettingPageVO.inputRO(): AlertPriceInputRO {
    return AlertPriceInputRO(
        input = input,
        type = alertType.getRo(),
        maxDigit = maxInputDigit,
        // A downward percent alert must stay below 100
        limitUnder = if(alertType == AlertTypeVO.PercentInterval && direction == AlertPriceDirectionTypeVO.Down) "100".toPrexNumber() else null
    )
}

private fun AlertType.getInputTitle(): String {
    return when(this) {
        AlertType.PriceMovement -> "Alert price"
        AlertType.PriceChange -> "Price change"
        AlertType.None -> ""
    }
}

private fun AlertType.getHint(): String {
    return when(this) {
        AlertType.PriceMovement -> "Enter price"
        AlertType.PriceChange -> "Enter"
        AlertType.None -> ""
    }
}

@Composable
internal fun AlertPriceInput(
    modifier: Modifier = Modifier,
    ro: AlertPriceInputRO,
    onAction: (String) -> Unit,
) {
    // Keyed on limitUnder so the limit list is rebuilt when a change of direction or type switches
    // the cap on or off. A null cap gives an empty list, so no limits reach the text field.
    val errorLimit = remember(ro.limitUnder) {
        mutableStateOf(
            if(ro.limitUnder == null) emptyList() else listOf(
                PrexDecimalLimit(ro.limitUnder, PrexDecimalLimit.LimitType.LESS_THAN)
            )
        )
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = ro.type.getInputTitle(),
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.neutral1,
        )
        Spacer(Modifier.width(16.dp))
        // The value comes straight from ro.input and edits go to onAction, so typed text appears
        // only after the caller passes back an updated ro.
        PrexDecimalTextField(
            modifier = Modifier.weight(1f),
            value = ro.input,
            onValueChange = onAction,
            maxFractionPart = ro.maxDigit,
            decorationBox = {
                Default(
                    {
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.TopStart
                        ) {
                            // The hint is aligned to the end to match the right-aligned input text
                            // set by TextAlign.End.
                            PrexText(
                                text = ro.type.getHint(),
                                style = PrexTheme.typeScale.textRegularL,
                                color = PrexTheme.color.neutral3,
                                modifier = Modifier.align(Alignment.CenterEnd)
                            )
                        }
                    }
                )
            },
            style = PrexTheme.typeScale.textRegularM.copy(
                color = PrexTheme.color.neutral1
            ),
            textAlign = TextAlign.End,
            colors = prexTextFieldColors(
                backgroundColor = PrexTheme.color.neutral6),
            transformation = remember{
                // Wrapped in remember so the same transformation instance is reused across
                // recompositions instead of being recreated each time.
                PrexDecimalVisualTransformation()
            },
            decimalLimits = errorLimit.value
        )

        // The percent suffix is shown only for PriceChange, where the entered value is a
        // percentage rather than a price.
        if(ro.type == AlertType.PriceChange) {
            PrexText(
                text = " %",
                style = PrexTheme.typeScale.textRegularM,
                color = PrexTheme.color.neutral1,
            )
        }
    }
}
