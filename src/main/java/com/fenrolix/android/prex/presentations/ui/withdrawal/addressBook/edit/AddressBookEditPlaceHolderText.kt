/*
 * Shows the given placeHolderWorld text in the regular M style with the level-2 content color, the
 * same color the selected-origin text uses when nothing is chosen.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.edit

import androidx.compose.runtime.Composable
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

private class AddressBookEditPlaceHolderText(
    private val placeHolderWorld: String,
) {
    @Composable
    operator fun invoke() {
        PrexText(
            text = placeHolderWorld,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}
