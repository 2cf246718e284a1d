package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Button body labelled Update; its string comes from the Common set, not the Reward_hub set.
 */
@Composable
internal fun ButtonScope.assetBottomSheetLambda4() {
    TextOnlyContent(
        label = stringResource(id = R.string.Common_r250401_Update),
    )
}
