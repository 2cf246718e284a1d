/*
 * Supplies a text-only Trade now body for a button; the ButtonScope receiver means only an
 * enclosing button's content block can call it.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

@Composable
internal fun ButtonScope.TradeNowButtonContent() {
    TextOnlyContent(
        text = stringResource(id = R.string.Assets_r250401_Trade_now),
    )
}
