package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Button body labelled Close; it needs a ButtonScope, so it can only be called from button
 * content.
 */
@Composable
internal fun ButtonScope.assetBottomSheetLambda3() {
    TextOnlyContent(
        label = stringResource(id = R.string.Reward_hub_r250213_Close),
    )
}
