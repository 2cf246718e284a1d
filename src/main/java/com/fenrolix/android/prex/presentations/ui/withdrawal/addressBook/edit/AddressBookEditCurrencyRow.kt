/*
 * Draws one vertically centred line for the currency being edited: a 20dp icon loaded from
 * ro.iconUrl, an 8dp gap, then ro.currencyName in strong large text.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AddressBookEditCurrencyRow(ro: AddressBookEditRO) {
    Row (
        verticalAlignment = Alignment.CenterVertically
    ){
        PrexAsyncSvgImage(
            model = ro.iconUrl,
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        // Only the name gets the placeholder modifier, so while ro.showPlaceHolder is true the
        // text area is masked; the icon takes no placeholder flag and is given its URL in every
        // state.
        PrexText(
            text = ro.currencyName,
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            modifier = Modifier.prexPlaceholder(ro.showPlaceHolder)
        )
    }
}
