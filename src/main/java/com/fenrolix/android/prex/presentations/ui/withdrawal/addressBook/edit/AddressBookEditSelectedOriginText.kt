/*
 * Shows the selected origin, or the localized Select prompt when ro.selectedOrigin is null, with a
 * placeholder overlay while ro.showPlaceHolder is true.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

internal class AddressBookEditSelectedOriginText(
    private val ro: AddressBookEditRO,
) {
    @Composable
    operator fun invoke() {
        PrexText(
            text = ro.selectedOrigin ?: stringResource(R.string.Withdraw_r250401_Select),
            modifier = Modifier.prexPlaceholder(visible = ro.showPlaceHolder),
            style = PrexTheme.typeScale.textStrongL,
            color = when (ro.selectedOrigin) {
                null -> PrexTheme.fdsColor.contentDefaultLevel2
                else -> PrexTheme.fdsColor.contentDefaultLevel4
            },
        )
    }
}
