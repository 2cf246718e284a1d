/*
 * Defines a private composable slot for the app bar title that shows the localized withdrawal
 * settings title in white strong-title text. The PrexAppBarStyle argument is accepted but not
 * read. Because the val is private, only code in this file can pass it to an app bar.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.setting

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

private val appBarTitleLambda: @Composable RowScope.(PrexAppBarStyle) -> Unit = {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ){
        PrexText(
            text = stringResource(R.string.Withdraw_r250401_Withdrawal_settings),
            modifier = Modifier.taid("account_main_title"),
            color = PrexTheme.color.white,
            style = PrexTheme.typeScale.titleStrongS
        )
    }
}
