/*
 * Renders a group of pending-order card lists inside a LazyColumn, or one explanatory card when
 * the group is empty. A view object is first mapped into a render object that holds one list
 * render object per entry. PendingOrderCardCollection then either emits items for every list or a
 * single empty-state item. A user-action factory builds actions for each list from its index and
 * one shared model.
 */
package com.fenrolix.android.prex.presentations.ui.pendingOrderV2.collection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.pendingOrderItem.PendingOrderCollectionVO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardList
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.PendingOrderCardListUserAction
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.pendingOrderCardListRO
import com.fenrolix.android.prex.presentations.ui.pendingOrderV2.list.pendingOrderCardListUserAction
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.theme.PrexTheme

/**
 * Maps each entry of collections in order, so position i in the result matches position i in the
 * source.
 */
fun PendingOrderCollectionVO.pendingOrderCardCollectionRO(): PendingOrderCardCollectionRO {
    return PendingOrderCardCollectionRO(
        collection = collections.map { it.pendingOrderCardListRO() }
    )
}

/**
 * Because this extends LazyListScope, it adds items to the enclosing lazy list rather than drawing
 * anything itself. The modifier reaches only the empty-state card and is never passed to the
 * lists.
 */
fun LazyListScope.PendingOrderCardCollection(modifier: Modifier = Modifier, ro: PendingOrderCardCollectionRO, userAction: PendingOrderCardCollectionUserAction) {
    if (ro.collection.isNotEmpty()) {
        Content(ro, userAction)
    } else {
        // Inside LazyListScope, a composable can only be emitted from an item block, so the empty
        // card is wrapped here.
        item {
            Empty(modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp))
        }
    }
}

/**
 * Thin layer over Collection with no empty check of its own, which lets the preview call it
 * directly.
 */
private fun LazyListScope.Content(ro: PendingOrderCardCollectionRO, userAction: PendingOrderCardCollectionUserAction) {
    Collection(ro, userAction)
}

@Composable
private fun Empty(modifier: Modifier = Modifier) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(
            all = 16.dp
        )
    ) {
        // maxLines is Int.MAX_VALUE so the whole description wraps rather than being cut off.
        PrexText(
            modifier = Modifier.taid("positions_pending_description"),
            text = stringResource(R.string.Assets_r250401_When_you_place_a_trigger_order_orders_that_notice),
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE
        )
    }
}

private fun LazyListScope.Collection(ro: PendingOrderCardCollectionRO, userAction: PendingOrderCardCollectionUserAction) {
    // Each list receives its position as symbolIndex; for example, the third list gets 2.
    ro.collection.forEachIndexed { index, pendingOrderCardListRO ->
        PendingOrderCardList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            symbolIndex = index,
            ro = pendingOrderCardListRO,
            userAction = userAction
        )
    }
}

@Composable
fun pendingOrderCardCollectionUserAction(model: PendingOrderCardCollectionModel): PendingOrderCardCollectionUserAction {
    // A new object is built on each recomposition. Because listUserAction is @Composable, it can
    // only be called during composition.
    return object : PendingOrderCardCollectionUserAction {
        @Composable
        override fun listUserAction(index: Int): PendingOrderCardListUserAction {
            return pendingOrderCardListUserAction(index, model)
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // Provides a sheet controller through LocalSheetController so that code reading that local
    // finds one in the preview.
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController
        ) {
            val userAction = pendingOrderCardCollectionUserAction(previewPendingOrderCardCollectionModel)
            LazyColumn {
                // Because Content is called directly, the preview always shows the filled lists
                // and never the empty card.
                Content(
                    ro = PendingOrderCardCollectionRO.preview,
                    userAction = userAction
                )
            }
        }
    }
}
