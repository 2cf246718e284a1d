/*
 * Holds two reusable composable lambdas for the address book edit page. The first draws the
 * enter-address prompt in contentDefaultLevel2 color with the regular M text style. The second
 * fills a button scope with text-only content whose string comes from a numeric resource id.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.TextOnlyContent

object ComposableSingletonsAddressBookEditPageKt {
    internal val lambda1: @Composable () -> Unit = {
        PrexText(
            stringResource(R.string.Withdraw_r250401_Enter_address),
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            style = PrexTheme.typeScale.textRegularM,
        )
    }

    internal val lambda2: @Composable ButtonScope.() -> Unit = {
        TextOnlyContent(text = stringResource(2131886281))
    }
}
