/*
 * Keeps two composable lambdas as shared single instances. The first draws the open positions
 * description text inside a BoxScope, with no line limit. The second is a preview that builds user
 * actions from the preview collection model and renders the collection's Content inside a
 * LazyColumn.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

internal object ComposableSingletonsPositionCardCollectionKt {
    // Description shown for the open positions list.
    internal val `lambda-1`: @Composable BoxScope.() -> Unit = {
        PrexText(
            text = stringResource(R.string.Assets_r250401_All_effective_orders_and_contracts_you_possess_show_here),
            modifier = Modifier.taid("positions_open_description"),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }

    // Preview content for the position card collection.
    internal val `lambda-2`: @Composable () -> Unit = {
        val uiState = previewPositionCardCollectionModel
        val userAction = positionCardCollectionUserAction(uiState)
        LazyColumn(
            content = remember<LazyListScope.() -> Unit>(userAction) {
                {
                    // The list content lambda is remembered with userAction as its key, so it is
                    // rebuilt only when a different action object arrives. The displayed state
                    // comes from PositionCardCollectionRO.preview, while uiState serves only to
                    // build the actions.
                    Content(
                        ro = PositionCardCollectionRO.preview,
                        userAction = userAction
                    )
                }
            }
        )
    }
}
