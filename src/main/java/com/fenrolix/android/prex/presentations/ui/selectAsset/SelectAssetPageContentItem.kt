/*
 * Draws the header block of the select-asset list, a neutral-background column holding a title, a
 * search field bound to the current query and, for withdrawal only, an address-book button, spaced
 * by fixed gaps. Query edits and button taps are forwarded to SelectAssetUserAction. The class
 * keeps no state beyond its constructor values.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R as BaseR
import com.fenrolix.android.entities.selectAsset.SelectAssetType
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet
import com.fenrolix.library.fds.parts.button.Button

private class SelectAssetPageContentItem(
    private val query: String,
    private val userAction: SelectAssetUserAction,
    private val selectAssetType: SelectAssetType,
    private val selectableCurrency: List<SelectableCurrency>
) {
    @Composable
    operator fun invoke(
        scope: LazyItemScope
    ) {
        // Vertical layout from top to bottom is 12 dp space, the title with 8 dp padding above and
        // below, 16 dp space, the 36 dp search field, an optional 12 dp space plus button, and a
        // final 24 dp space.
        Column(
            modifier = Modifier
                .background(color = PrexTheme.color.neutral6),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(Modifier.height(12.dp))

            PrexText(
                modifier = Modifier
                    .padding(vertical = 8.dp),
                text = stringResource(BaseR.string.Select_asset_r250401_Select_asset),
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.titleStrongS
            )

            Spacer(Modifier.height(16.dp))

            // The field is always visible and shows the query it is given. Its change callback is
            // remembered keyed on userAction, so recomposition reuses the same lambda until
            // userAction changes.
            SelectAssetSearchField(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(36.dp)
                    .background(
                        color = PrexTheme.fdsColor.bgDefaultLevel1,
                        shape = RoundedCornerShape(20.dp)
                    ),
                visible = true,
                query = query,
                onQueryChanged = remember(userAction) { { query: String -> userAction.onQueryChanged(query = query) } }
            )

            // Only WITHDRAWAL adds the address-book button and its leading spacer. Every other
            // type takes the empty branch and goes straight to the bottom spacer.
            when (selectAssetType) {
                SelectAssetType.WITHDRAWAL -> {
                    Spacer(Modifier.height(12.dp))
                    // The click lambda is remembered keyed on both userAction and
                    // selectableCurrency, so a new list yields a new lambda and the button always
                    // passes the latest list it was given.
                    Button(
                        modifier = Modifier
                            .fillMaxWidth()
                            .taid("select_asset_address_book_btn"),
                        size = ButtonSize.Medium(hasIcon = true),
                        hierarchy = ButtonHierarchy.Secondary,
                        colorSet = DefaultButtonColorSet.Neutral,
                        onClick = remember(userAction, selectableCurrency) { { userAction.onClickAddressBook(selectableCurrency = selectableCurrency) } }
                    ) {
                        addressBookButtonContent()
                    }
                }

                else -> {}
            }

            // This bottom gap is added for every asset type, whether or not the button was shown.
            Spacer(Modifier.height(24.dp))
        }
    }
}
