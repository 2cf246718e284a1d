/*
 * Supplies the leverage info bottom sheet body as one stored composable lambda run in
 * BottomSheetScope. It stacks a localized title, a neutral-colored description and a
 * warning-colored description, with a 20dp gap after the title and an 8dp gap between the two
 * descriptions.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.theme.PrexTheme

/**
 * All three texts come from string resources, so wording changes belong in the resource files
 * rather than here.
 */
object ComposableSingletonsAdjustLeverageInfoSheet {
    // Content of the leverage info bottom sheet: title, description and warning
    internal val lambda1: @Composable BottomSheetScope.() -> Unit = {
        Title(stringResource(R.string.Assets_r250401_Leverage))
        Spacer(Modifier.height(20.dp))
        Message(
            stringResource(R.string.Position_leverage_r250401_Leverage_setting_description),
            color = PrexTheme.fdsColor.contentDefaultLevel3
        )
        Spacer(Modifier.height(8.dp))
        Message(
            stringResource(R.string.Assets_r250401_Leverage_bottomsheet_warning_description),
            color = PrexTheme.fdsColor.contentStateWarning
        )
    }
}
