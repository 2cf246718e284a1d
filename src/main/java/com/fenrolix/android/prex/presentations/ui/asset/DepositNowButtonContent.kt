/*
 * Fills a button with text-only content showing the localized deposit-now string. The ButtonScope
 * receiver means it can only be placed inside a button's content.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
internal fun ButtonScope.DepositNowButtonContent() {
    TextOnlyContent(
        text = stringResource(id = R.string.Assets_r250401_Deposit_now),
    )
}
