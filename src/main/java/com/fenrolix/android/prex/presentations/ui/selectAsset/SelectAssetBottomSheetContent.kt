/*
 * Builds the body of the asset-selection bottom sheet: a scrolling column capped at half the
 * available height, with a pinned search field above the currency rows. The query and the
 * empty-list text come from searchRO's current value, and edits go back through
 * userAction.onQueryChanged. A tap on a row hides the keyboard and then reports the row's index,
 * name and highlight to userAction.onClickAssetItem.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp

class SelectAssetBottomSheetContent(
    private val userAction: SelectAssetUserAction,
    private val searchRO: State<SelectAssetSearchRO>,
    private val items: List<SelectableCurrency>,
    private val keyboardController: SoftwareKeyboardController?
) {
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun invoke(scope: BoxWithConstraintsScope) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .imePadding()
                .padding(horizontal = 16.dp)
                .height(scope.maxHeight / 2)
        ) {
            // Keeps the search field pinned while the rows scroll; this is why the
            // ExperimentalFoundationApi opt-in is needed.
            stickyHeader {
                SelectAssetSearchField(
                    modifier = Modifier.fillMaxWidth(),
                    visible = true,
                    query = searchRO.value.query,
                    onQueryChanged = { userAction.onQueryChanged(it) }
                )
            }

            selectAssetCurrencyItems(
                items = items,
                emptyText = searchRO.value.emptyPageText
            ) { index, name, highlight ->
                keyboardController?.hide()
                // The keyboard is hidden first so it is closed before the click is handled.
                userAction.onClickAssetItem(listOrder = index, currencyName = name, highlight = highlight)
            }
        }
    }
}
