/*
 * Builds the select-asset screen body by feeding the search query, selectable currencies, list
 * state and asset type into SelectAssetPageContent, along with a decor lambda that fills the lazy
 * list with a recommended section and the main currency list. Both sections take their rows from
 * the search result while the search state's show flag is set, and from the asset state otherwise.
 * A tap in either section is routed by shouldSelectBlockchain: either a bottom sheet opens to
 * finish the choice, or the keyboard is hidden and the user action is told directly.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.LazyListKeyboardInteractionState
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController

/**
 * Holds State objects rather than plain values, so every read of .value inside invoke and the
 * decor lambda sees the value current at the moment it runs.
 */
internal class SelectAssetPageBody(
    private val userAction: SelectAssetUserAction,
    private val state: LazyListKeyboardInteractionState,
    private val searchRO: State<SelectAssetSearchRO>,
    private val selectAssetRO: State<SelectAssetRO>,
) {

    @Composable
    operator fun invoke(values: PaddingValues) {
        // Both controllers are read here, inside composition, because the click handlers run later
        // as plain callbacks where composition locals cannot be read.
        val softwareKeyboardController = LocalSoftwareKeyboardController.current
        val sheetController = LocalSheetController.current
        // The decor lambda is remembered with the states, controllers and userAction as keys. It
        // is rebuilt only when one of those objects changes, and because it reads .value when it
        // runs, content changes need no new lambda.
        SelectAssetPageContent(
            modifier = Modifier
                .fillMaxSize()
                .padding(
                    horizontal = 16.dp,
                    vertical = 0.dp,
                ),
            searchText = searchRO.value.query,
            userAction = userAction,
            items = selectAssetRO.value.selectableCurrency,
            listState = state.lazyListState,
            selectAssetType = selectAssetRO.value.selectAssetType,
            decor = remember<LazyListScope.() -> Unit>(searchRO, selectAssetRO, sheetController, softwareKeyboardController, userAction) {
                {
                    // Recommended assets are only listed while no search query is entered
                    if (searchRO.value.query.isEmpty()) {
                        // With an empty query and show set, this section lists the search result
                        // instead of the recommended currencies.
                        val recommendedList = if (searchRO.value.show) searchRO.value.result else selectAssetRO.value.recommendedCurrency
                        recommendedAssetCurrencyItems(
                            items = recommendedList,
                            onClickAssetItem = { index, currency ->
                                onAssetClick(sheetController = sheetController, softwareKeyboardController = softwareKeyboardController, userAction = userAction, selectAssetRO = selectAssetRO, currentSelectableCurrencyList = recommendedList, index = index, currency = currency)
                            },
                        )
                    }
                    // The same source rule applies here as for the recommended section. The list
                    // is captured once so the click handler gets the exact list the tapped row's
                    // index belongs to.
                    val selectableList = if (searchRO.value.show) searchRO.value.result else selectAssetRO.value.selectableCurrency
                    selectAssetCurrencyItems(
                        items = selectableList,
                        emptyText = searchRO.value.emptyPageText,
                        onClickAssetItem = { index, currency, name ->
                            onAssetClickWithName(sheetController = sheetController, softwareKeyboardController = softwareKeyboardController, userAction = userAction, selectAssetRO = selectAssetRO, currentSelectableCurrencyList = selectableList, index = index, currency = currency, name = name)
                        }
                    )
                }
            }
        )
    }

    /**
     * When a blockchain must be chosen, this opens SelectAssetNetworkSheet with the tapped list,
     * index and currency. It leaves the keyboard open and passes its controller to the sheet.
     * Otherwise it reports the pick immediately.
     */
    private fun onAssetClick(
        sheetController: SheetController,
        softwareKeyboardController: SoftwareKeyboardController?,
        userAction: SelectAssetUserAction,
        selectAssetRO: State<SelectAssetRO>,
        currentSelectableCurrencyList: List<SelectableCurrency>,
        index: Int,
        currency: String,
    ) {
        if (selectAssetRO.value.shouldSelectBlockchain) {
            sheetController.openSheet(CommonBottomSheet) {
                SelectAssetNetworkSheet(
                    recommendedItems = currentSelectableCurrencyList,
                    index = index,
                    sheetController = sheetController,
                    keyboardController = softwareKeyboardController,
                    userAction = userAction,
                    currencyName = currency,
                )()
            }
        } else {
            // The keyboard controller is nullable. When none is available, hiding is skipped and
            // the pick is still reported.
            softwareKeyboardController?.hide()
            userAction.onClickAssetItem(
                listOrder = index,
                currencyName = currency)
        }
    }

    /**
     * Mirrors onAssetClick, but opens SelectAssetHighlightSheet instead and forwards name
     * unchanged as the highlight, both to the sheet and to onClickAssetItem.
     */
    private fun onAssetClickWithName(
        sheetController: SheetController,
        softwareKeyboardController: SoftwareKeyboardController?,
        userAction: SelectAssetUserAction,
        selectAssetRO: State<SelectAssetRO>,
        currentSelectableCurrencyList: List<SelectableCurrency>,
        index: Int,
        currency: String,
        name: String,
    ) {
        if (selectAssetRO.value.shouldSelectBlockchain) {
            sheetController.openSheet(CommonBottomSheet) {
                SelectAssetHighlightSheet(
                    items = currentSelectableCurrencyList,
                    index = index,
                    sheetController = sheetController,
                    keyboardController = softwareKeyboardController,
                    userAction = userAction,
                    currencyName = currency,
                    highlight = name,
                )()
            }
        } else {
            softwareKeyboardController?.hide()
            userAction.onClickAssetItem(
                listOrder = index,
                currencyName = currency,
                highlight = name
            )
        }
    }
}
