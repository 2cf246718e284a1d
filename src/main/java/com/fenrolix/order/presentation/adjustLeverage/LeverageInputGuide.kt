/*
 * Shows a line of guide text for the leverage input only while no error is visible, fading it in
 * and out. The text depends on whether leverage is being adjusted for an order or for a position.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun LeverageInputGuide(
    modifier: Modifier = Modifier,
    ro: LeverageInputErrorRO,
    adjustTarget: AdjustLeverageSheetRO.AdjustTarget,
) {
    // The test tag goes on the animated wrapper rather than on the text inside it.
    AnimatedVisibility(
        modifier = modifier.taid("adjust_leverage_form_range_slider_des"),
        visible = ro.visible.not(),
        enter = fadeIn(),
        exit = fadeOut(),
    ) {
        PrexText(
            text = when (adjustTarget) {
                AdjustLeverageSheetRO.AdjustTarget.Order -> stringResource(R.string.Assets_r250401_Leverage_bottomsheet_description)
                AdjustLeverageSheetRO.AdjustTarget.Position -> stringResource(R.string.Position_leverage_r250401_Leverage_setting_description)
                // An Invalid target still renders the wrapper, only with empty text.
                AdjustLeverageSheetRO.AdjustTarget.Invalid -> ""
            },
            color = PrexTheme.fdsColor.contentDefaultLevel1,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}
