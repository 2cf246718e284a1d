/*
 * Renders a read-only bottom sheet that shows the current perpetual leverage when editing it is
 * blocked. The extension on PerpetualOrderControllerVO builds the render object from the
 * controller's lock flag and its input leverage. LeverageEditBlockedSheet passes that object to
 * Content, which stacks the locked leverage row, the explanatory message and a disabled primary
 * button. None of the stepper boxes or the button does anything when tapped, so the sheet only
 * displays state. The only value kept across recompositions is the remembered leverage label.
 */
package com.fenrolix.order.presentation.open.perp.leverage

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.ButtonState
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.order.entities.open.perp.PerpetualOrderControllerVO
import com.fenrolix.order.entities.open.perp.leverageConfigVO

/**
 * Leverage sheet variant in which editing is blocked: the current leverage is
 * shown read-only together with an explanation, and the action button stays
 * disabled.
 */

fun PerpetualOrderControllerVO.leverageEditBlockedSheetRO(): LeverageEditBlockedSheetRO {
    // The lock flag is passed positionally and leverage by name. Leverage is turned into a string
    // here, so the composables below only add the suffix: an inputLeverage whose toString gives
    // "10" is shown as "10x".
    return LeverageEditBlockedSheetRO(
        leverageConfigVO.isLeverageLocked,
        leverage = value.inputLeverage.toString(),
    )
}

@Composable
fun LeverageEditBlockedSheet(
    modifier: Modifier = Modifier,
    ro: LeverageEditBlockedSheetRO
) {
    // The sheet's own padding is chained after the caller's modifier: 16dp on both sides, 4dp on
    // top and 20dp at the bottom. The sheet places its children 16dp apart.
    CommonBottomSheetView(
        modifier = modifier.padding(horizontal = 16.dp).padding(top = 4.dp, bottom = 20.dp),
        vertical = Arrangement.spacedBy(16.dp),
    ) {
        Anchor()
        Title(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(R.string.Position_leverage_r250401_Adjust_leverage_title),
        )
        // The sheet already puts 16dp between its children, so this 8dp spacer makes the total gap
        // between the title and the content 16 + 8 + 16 = 40dp.
        Spacer(modifier = Modifier.height(8.dp))
        Content(modifier = Modifier.fillMaxWidth(), ro = ro)
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: LeverageEditBlockedSheetRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        LockedInput(modifier = Modifier.fillMaxWidth(), leverage = ro.leverage)
        LockedMessage(modifier = Modifier.fillMaxWidth())
        // The Disabled state and the empty onClick together mean the button only shows that the
        // action is unavailable. A tap on it has no effect.
        Button(
            modifier = Modifier.fillMaxWidth(),
            onClick = {},
            hierarchy = ButtonHierarchy.Primary,
            state = ButtonState.Disabled,
            size = ButtonSize.Large(false),
            colorSet = DefaultButtonColorSet.Accent,
        ) {
        }
    }
}

@Composable
private fun LockedInput(
    modifier: Modifier = Modifier,
    leverage: String
) {
    // The label is keyed on leverage, so it is rebuilt only when the leverage string changes. For
    // example, "25" becomes "25x".
    val text = remember(leverage) { "${leverage}x" }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A weight of 1f gives this inner row all the width the stepper row leaves free. That
        // pushes the minus and plus boxes to the end of the line.
        Row(
            modifier = Modifier
                .weight(weight = 1f),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            PrexText(
                text = text,
                style = PrexTheme.typeScale.titleStrongM,
                color = PrexTheme.fdsColor.contentDefaultLevel1,
            )
            // A corner percentage of 50 gives the badge a pill shape. The taid tag lets the badge
            // be found by its id in UI tests.
            PrexTextBadge(
                modifier = Modifier.taid("adjust_leverage_locked_badge"),
                text = stringResource(R.string.Position_leverage_r250514_Leverage_locked_badge),
                textStyle = PrexTheme.typeScale.textRegularXS,
                textColor = PrexTheme.fdsColor.contentDefaultLevel4,
                shape = RoundedCornerShape(50),
                border = BorderStroke(1.dp, PrexTheme.fdsColor.borderDefaultLevel3),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 2.dp),
            )
        }
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The minus and plus boxes have no click modifier. They reproduce the look of a
            // stepper, but the value cannot be changed from this sheet.
            Box(
                modifier = Modifier
                    .size(size = 32.dp)
                    .background(color = PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                PrexIcon(
                    resId = R.drawable.ic_minus_small,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1,
                )
            }
            Box(
                modifier = Modifier
                    .size(size = 32.dp)
                    .background(color = PrexTheme.fdsColor.bgDefaultLevel2, shape = RoundedCornerShape(4.dp)),
                contentAlignment = Alignment.Center,
            ) {
                PrexIcon(
                    resId = R.drawable.ic_plus_small,
                    tint = PrexTheme.fdsColor.contentDefaultLevel1,
                )
            }
        }
    }
}

@Composable
private fun LockedMessage(modifier: Modifier = Modifier) {
    val description = stringResource(R.string.Position_leverage_r250514_Adjust_leverage_locked_description)
    val optionUpdate = stringResource(R.string.Position_leverage_r250514_Adjust_leverage_locked_option_update)
    val optionClose = stringResource(R.string.Position_leverage_r250514_Adjust_leverage_locked_option_close)
    val optionSwitch = stringResource(R.string.Position_leverage_r250514_Adjust_leverage_locked_option_switch)
    // The description, a blank line and three bulleted options are joined into one string, so a
    // single PrexText renders the whole explanation. Each option sits on its own line.
    val message = "$description\n\n• $optionUpdate\n• $optionClose\n• $optionSwitch"
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // A maxLines of Int.MAX_VALUE lets the multi-line message wrap to its full height instead
        // of being cut off.
        PrexText(
            modifier = Modifier.taid("adjust_leverage_form_range_slider_des"),
            text = message,
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            maxLines = Int.MAX_VALUE,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    PrexTheme {
    }
}
