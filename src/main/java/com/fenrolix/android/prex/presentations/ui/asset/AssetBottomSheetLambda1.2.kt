package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Button body with only the OK label; it must run inside a ButtonScope receiver.
 */
@Composable
internal fun ButtonScope.assetBottomSheetLambda1() {
    TextOnlyContent(
        label = stringResource(id = R.string.Reward_hub_r250213_Ok),
    )
}
