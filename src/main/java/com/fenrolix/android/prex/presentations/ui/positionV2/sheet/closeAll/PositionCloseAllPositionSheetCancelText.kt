package com.fenrolix.android.prex.presentations.ui.positionV2.sheet.closeAll

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Label of the cancel button in the close-all sheet
internal val positionCloseAllPositionSheetCancelText: @Composable () -> Unit = {
    PrexText(
        text = stringResource(R.string.Assets_r250401_Cancel),
        color = PrexTheme.fdsColor.contentDefaultLevel3,
        style = PrexTheme.typeScale.textStrongL,
    )
}
