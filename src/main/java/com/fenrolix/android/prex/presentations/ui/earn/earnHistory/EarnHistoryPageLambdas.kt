/*
 * Holds the earn history page's app bar title slot as a RowScope composable lambda that takes the
 * app bar style. The Box fills the row's width, so the title is centred across the whole bar
 * instead of sitting at the start of the row. It draws the localized page title.
 */
package com.fenrolix.android.prex.presentations.ui.earn.earnHistory

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBarStyle
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal object EarnHistoryPageLambdas {

    // Centered title shown in the earn history app bar
    internal val earnHistoryTitle: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center,
        ) {
            // Colour and type come from PrexTheme, not from the app bar style argument.
            PrexText(
                text = stringResource(R.string.earn_history_page_title),
                modifier = Modifier.taid("account_main_title"),
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.titleStrongS,
            )
        }
    }
}
