/*
 * Shows ro.selectedNetworkName in the same strong large style and colour as the currency name,
 * masked by the placeholder modifier while ro.showPlaceHolder is true.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AddressBookEditNetworkName(ro: AddressBookEditRO) {
    PrexText(
        text = ro.selectedNetworkName,
        style = PrexTheme.typeScale.textStrongL,
        color = PrexTheme.fdsColor.contentDefaultLevel4,
        modifier = Modifier.prexPlaceholder(ro.showPlaceHolder)
    )
}
