/*
 * Adds one empty-state row to a lazy search list and picks its message from the query and the
 * selected tab. The row reports that the empty page was opened, then shows one of three things: a
 * no-results notice, a favorites placeholder for perpetual swaps, or a no-positions prompt whose
 * button calls back into the user action handler. The two private composables only lay out icons,
 * text and buttons.
 */
package com.fenrolix.trade.presentation.search.item

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.ProductType
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.trade.presentation.component.selection.FavoriteSelectionsEmpty
import com.fenrolix.trade.presentation.search.SearchResultsRO
import com.fenrolix.trade.presentation.search.SearchTabTypeRO
import com.fenrolix.trade.presentation.search.SearchUserAction

/**
 * Must be called inside a lazy list's content block, and it adds exactly one item.
 */
internal fun LazyListScope.empty(ro: SearchResultsRO, userAction: SearchUserAction) {
    item {
        // The constant key makes this run once when the item enters composition, not on every
        // recomposition. If the lazy list disposes the item and later composes it again, it fires
        // again.
        LaunchedEffect(true) {
            userAction.onEmptyPageOpened()
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Branches are checked in order, so a non-empty query beats the tab. For example,
            // query "btc" on the Favorites tab shows the no-results message. If no branch matches,
            // the column is empty, but the effect above has still fired.
            when {
                ro.query.isNotEmpty() -> {
                    SearchEmpty(modifier = Modifier.fillMaxWidth().padding(top = 32.dp))
                }

                // Reached only with an empty query, and the placeholder is always shown for
                // perpetual swaps.
                ro.tabRO.selectedTabType == SearchTabTypeRO.Favorites -> {
                    FavoriteSelectionsEmpty(
                        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                        type = ProductType.PRODUCT_TYPE_PERPETUAL_SWAP
                    )
                }

                ro.tabRO.selectedTabType == SearchTabTypeRO.PositionsOpened -> {
                    PositionsOpenedEmpty(
                        modifier = Modifier.fillMaxWidth().padding(top = 32.dp),
                        action = userAction
                    )

                }

            }
        }
    }
}

@Composable
private fun SearchEmpty(modifier: Modifier = Modifier) {
    Column(modifier = modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        PrexIcon(modifier = Modifier.size(56.dp), resId = R.drawable.ic_no_product)
        // With no line limit, both parts of the message split by the newline show in full,
        // centred.
        PrexText(text = "No results found.\nPlease try again", color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.textRegularM, textAlign = TextAlign.Center, maxLines = Int.MAX_VALUE)
    }
}

@Composable
private fun PositionsOpenedEmpty(
    modifier: Modifier = Modifier,
    action: SearchUserAction,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(text = "No positions yet", color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.titleStrongXS, textAlign = TextAlign.Center, maxLines = Int.MAX_VALUE)
        // This inner column puts 16dp between the description and the button. The outer 8dp
        // spacing applies only between the title and this group.
        Column(modifier = Modifier, verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            PrexText(text = "Start trading to see your active positions here", color = PrexTheme.fdsColor.contentDefaultLevel1, style = PrexTheme.typeScale.textRegularM, textAlign = TextAlign.Center, maxLines = Int.MAX_VALUE)
            // The button only forwards the tap to onClickTradeNow and does nothing else here.
            TextButton(
                onClick = { action.onClickTradeNow() },
                hierarchy = TextButtonHierarchy.Secondary,
                size = TextButtonSize.Large
            ) {
                Text("Trade Now")
            }
        }
    }
}
