/*
 * Turns a PositionCollectionVO into a PositionCardCollectionRO and emits it as LazyColumn items:
 * either a banner row, a header row and one card list per collection entry, or a single empty
 * card. PositionCardCollection chooses between Content and Empty from the render object.
 * positionCardCollectionUserAction bundles the banner, header and per-index list callbacks from
 * one PositionCardCollectionModel. It also dispatches a trade-confirm settings request when the
 * banner row composes.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.domain.domain.my.RequestTradeConfirmSettingsAction
import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.PositionCardCollectionBannerUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.PositionCardCollectionBanners
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.positionCardCollectionBannerRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner.positionCardCollectionBannerUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.PositionCardCollectionHeaderUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.PositionCardCollectionHeader
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.positionCardCollectionHeaderRO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.header.positionCardCollectionHeaderUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardList
import com.fenrolix.android.prex.presentations.ui.positionV2.list.PositionCardListUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.list.positionCardListRO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.positionCardListUserAction
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.prexPlaceholder
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.rememberBottomSheetState
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme

/**
 * showPlaceholder is the inverse of socketDataReceived, so until socket data arrives the empty
 * branch is taken even when collections already holds entries.
 */
internal fun PositionCollectionVO.positionCardCollectionRO(): PositionCardCollectionRO =
    PositionCardCollectionRO(
        showPlaceholder = !socketDataReceived,
        banners = this.positionCardCollectionBannerRO(),
        headerRO = this.positionCardCollectionHeaderRO(),
        collection = collections.map {
            it.positionCardListRO()
        },
        showPortfolio = showPortfolio,
    )

fun LazyListScope.PositionCardCollection(
    modifier: Modifier = Modifier,
    ro: PositionCardCollectionRO,
    userAction: PositionCardCollectionUserAction,
) {
    // Both checks are needed: with three collections but no socket data yet, one shimmering
    // placeholder card is shown; with socket data but zero collections, the same Empty card is
    // shown without shimmer.
    if (ro.collection.isNotEmpty() && !ro.showPlaceholder) {
        Content(
            ro = ro,
            userAction = userAction,
        )
    } else {
        // Empty is wrapped in a single item so the fallback takes exactly one list row.
        item {
            Empty(
                modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp)
                    .prexPlaceholder(ro.showPlaceholder),
            )
        }
    }
}

internal fun LazyListScope.Content(
    ro: PositionCardCollectionRO,
    userAction: PositionCardCollectionUserAction,
) {
    item {
        // A constant key makes the effect run when this item enters composition and not on
        // recomposition; if the lazy list disposes the item and later composes it again, onVisible
        // runs again.
        LaunchedEffect(key1 = true) {
            userAction.onVisible()
        }
        PositionCardCollectionBanners(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            banners = ro.banners,
            action = userAction.bannerUserAction,
        )
    }

    item {
        PositionCardCollectionHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            ro = ro.headerRO,
            action = userAction.headerUserAction,
        )
        // The spacer sits inside the header item, so the 12dp gap scrolls with the header and sits
        // before the first card list.
        Spacer(modifier = Modifier.height(12.dp))
    }

    Collections(
        ro = ro,
        userAction = userAction
    )
}

private fun LazyListScope.Collections(
    ro: PositionCardCollectionRO,
    userAction: PositionCardCollectionUserAction,
) {
    // PositionCardList is called directly in the list scope, not inside item, so it adds its own
    // items; index is the entry's position in ro.collection and is passed as symbolIndex.
    ro.collection.forEachIndexed { index, positionCardListRO ->
        PositionCardList(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            symbolIndex = index,
            ro = positionCardListRO,
            userAction = userAction,
        )
    }
}

@Composable
private fun Empty(
    modifier: Modifier = Modifier,
) {
    // The card has no content, so its size comes from the 16dp content padding and the caller's
    // modifier.
    PrexCard(
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        contentPadding = PaddingValues(16.dp),
    ) {

    }
}

@Composable
internal fun positionCardCollectionUserAction(model: PositionCardCollectionModel): PositionCardCollectionUserAction {
    // These composable calls run outside remember because the remember block is not composable;
    // the object keeps the values from the composition where model last changed.
    val bannerAction = positionCardCollectionBannerUserAction(model)
    val headerAction = positionCardCollectionHeaderUserAction(model)
    return remember(model) {
        object : PositionCardCollectionUserAction {
            override val bannerUserAction: PositionCardCollectionBannerUserAction = bannerAction
            override val headerUserAction: PositionCardCollectionHeaderUserAction = headerAction
            override fun onVisible() {
                // Uses model.user at call time, so the request carries the user current when the
                // banner row becomes visible.
                model.dispatcher.dispatch(RequestTradeConfirmSettingsAction(user = model.user))
            }

            /**
             * listUserAction is composable, so it must be called from composition; each call
             * builds the list callbacks for one collection index from the same model.
             */
            @Composable
            override fun listUserAction(index: Int): PositionCardListUserAction {
                return positionCardListUserAction(index, model)
            }
        }
    }
}

@[Preview Composable]
/**
 * The preview supplies a SheetController through LocalSheetController, remembered per bottom-sheet
 * state, around an empty body.
 */
private fun Preview() {
    val state = rememberBottomSheetState()
    val sheetController = remember(state) { SheetController(state) }
    PrexTheme {
        CompositionLocalProvider(
            LocalSheetController provides sheetController,
        ) {

        }
    }
}
