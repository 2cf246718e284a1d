/*
 * Two composables for styled text rows. PrexConvertUnit shows a value with its unit next to a rate
 * between two units, and keeps one saveable flag that swaps the unit order and shows the inverse
 * rate. Only its optional toggle icon flips that flag, and the caller's onUnitChange is told
 * first. PrexOutlinedText draws a single label inside a rounded box with a border and a
 * background.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.common.utils.decimalFormat
import com.fenrolix.android.entities.common.utils.safeDiv
import com.fenrolix.android.entities.common.utils.toValidDouble
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Shows "value unitA" then "rate unitB". While swapped it shows "value unitB" then the inverse
 * rate and unitA, so a rate of "4" shows as 1.0 / 4.0 = 0.25.
 */
@Composable
fun PrexConvertUnit(
    value: String,
    unitA: String,
    rate: String,
    unitB: String,
    iconSize: Dp = 10.dp,
    showRefresh: Boolean = true,
    onUnitChange: (String, String, Boolean) -> Unit = { unitA, unitB, change -> },
) {
    // rememberSaveable keeps the swap state across configuration changes, and it starts unswapped.
    var showUnitSwitch by rememberSaveable {
        mutableStateOf(false)
    }
    // Units swap places while the switch is on
    val unitConverted = if (showUnitSwitch.not()) unitA to unitB else unitB to unitA
    // The inverse rate is shown while the units are swapped
    val priceRate = if (showUnitSwitch.not()) {
        rate
    } else {
        // The division result goes back to a String, so both branches feed the same decimalFormat
        // call below.
        1.0.safeDiv(rate.toValidDouble()).toString()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        PrexText(
            text = value,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        PrexText(
            text = " ${unitConverted.first}",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral2
        )
        Spacer(modifier = Modifier.width(4.dp))
        PrexIcon(
            modifier = Modifier.size(iconSize),
            resId = R.drawable.ic_icon_ic_about,
            contentDescription = "about"
        )
        Spacer(Modifier.width(4.dp))
        // Both the original and the inverted rate pass through decimalFormat(8).
        PrexText(
            text = priceRate.decimalFormat(8),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral3
        )
        PrexText(
            text = " ${unitConverted.second}",
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.color.neutral2
        )
        // With showRefresh false, nothing can flip showUnitSwitch, so the row stays in the
        // caller's unit order.
        if (showRefresh) {
            Spacer(Modifier.width(4.dp))
            PrexIcon(
                modifier = Modifier
                    .width(18.dp)
                    .height(18.dp)
                    .singleClickable {
                        // The callback gets the caller's unswapped units and the state before the
                        // flip, so the first tap passes false.
                        onUnitChange(unitA, unitB, showUnitSwitch)
                        // Changing this state causes a recomposition that recomputes unitConverted
                        // and priceRate.
                        showUnitSwitch = !showUnitSwitch
                    },
                resId = R.drawable.ic_order_change,
                contentDescription = "refresh",
                tint = PrexTheme.color.neutral3
            )
        }
    }
}


/**
 * The caller's modifier comes first in the chain, so any size it sets includes the border. The
 * border and the background use the same rounded shape, and the padding applied after them insets
 * the text inside the outline.
 */
@Composable
@Suppress("LongParameterList")
fun PrexOutlinedText(
    text: String,
    textStyle: TextStyle,
    fontWeight: FontWeight = FontWeight.Normal,
    cornerRadius: Dp = 12.dp,
    textColor: Color = PrexTheme.color.white,
    borderColor: Color = PrexTheme.color.white,
    backgroundColor: Color = PrexTheme.color.neutral6,
    values: PaddingValues = PaddingValues(horizontal = 8.dp, vertical = 4.dp),
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .border(1.dp, borderColor, RoundedCornerShape(cornerRadius))
            .background(backgroundColor, RoundedCornerShape(cornerRadius))
            .padding(values),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(
            text = text,
            style = textStyle.copy(fontWeight = fontWeight),
            color = textColor
        )
    }
}
