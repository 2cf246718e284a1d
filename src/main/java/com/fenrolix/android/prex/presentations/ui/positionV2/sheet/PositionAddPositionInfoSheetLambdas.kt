/*
 * Defines, as fields of an internal object, a composable title block taking BottomSheetScope as
 * receiver and a preview lambda that renders PositionAddPositionInfoSheet with defaults.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.sheet

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.BottomSheetScope
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal object PositionAddPositionInfoSheetLambdas {

    /**
     * Pads 28 dp above the title, 20 dp before the description and 32 dp after it; the description
     * fills the width and uses maxLines = Int.MAX_VALUE so it wraps with no line cap, while Title
     * takes no explicit style or color here.
     */
    val titleContent: @Composable BottomSheetScope.() -> Unit = {
        Spacer(modifier = Modifier.height(28.dp))
        Title(stringResource(R.string.Assets_r250401_Add_position))
        Spacer(modifier = Modifier.height(20.dp))
        PrexText(
            stringResource(R.string.Assets_r250401_Position_size_usdt_bottomsheet_description),
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL,
        )
        Spacer(modifier = Modifier.height(32.dp))
    }

    /**
     * Calls the sheet with no arguments.
     */
    val previewContent = @Composable {
        PositionAddPositionInfoSheet()
    }
}
