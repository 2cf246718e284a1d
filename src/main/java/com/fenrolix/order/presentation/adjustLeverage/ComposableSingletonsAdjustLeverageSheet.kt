/*
 * Provides the confirm button's label as a stored composable lambda that places localized
 * text-only content inside a ButtonScope.
 */
package com.fenrolix.order.presentation.adjustLeverage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/**
 * Only the label lives here; nothing in this lambda handles clicks.
 */
object ComposableSingletonsAdjustLeverageSheet {
    // Label of the confirm button
    internal val lambda1: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = stringResource(R.string.Common_r250401_Confirm))
    }
}
