/*
 * Holds two composable lambdas as fields of an internal object: a title block run with
 * BottomSheetScope as receiver, and a preview that renders AirdropTradeLockedInfoSheet with no
 * arguments.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.theme.PrexTheme

internal object AirdropTradeLockedInfoSheetLambdas {

    /**
     * Stacks the timer title over its description with a 20 dp gap, with strong M text at level 4
     * over regular S text at level 2.
     */
    val titleContent: @Composable BottomSheetScope.() -> Unit = {
        Title(
            stringResource(id = R.string.Assets_r250401_Position_timer),
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
        )
        Spacer(modifier = Modifier.height(20.dp))
        Message(
            stringResource(id = R.string.Assets_r250401_Position_timer_bottomsheet_description),
            style = PrexTheme.typeScale.textRegularS,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }

    /**
     * Relies on every parameter of the sheet having a default.
     */
    val previewContent = @Composable {
        AirdropTradeLockedInfoSheet()
    }
}
