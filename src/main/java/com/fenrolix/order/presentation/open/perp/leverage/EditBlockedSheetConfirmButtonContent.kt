package com.fenrolix.order.presentation.open.perp.leverage

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

/** "Confirm" button content */
internal val EditBlockedSheetConfirmButtonContent: @Composable ButtonScope.() -> Unit = {
    TextOnlyContent(
        text = stringResource(id = R.string.Common_r250401_Confirm)
    )
}
