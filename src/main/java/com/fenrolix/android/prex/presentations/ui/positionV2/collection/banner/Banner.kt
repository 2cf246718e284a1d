/*
 * Builds the banner render objects for a position collection and draws them in a column, with a 12
 * dp gap between banners and after the last one. The action object bundles one callback per banner
 * type, and each banner reads its own callback from it, so the same action must be passed along
 * with the list built here.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.collection.banner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionCollectionVO
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel

/**
 * Yields one AirdropShareBannerRO titled from launchAirdropShareVO when airdropShareBannerVisible
 * is true, and otherwise an empty list.
 */
internal fun PositionCollectionVO.positionCardCollectionBannerRO(): List<PositionCardCollectionBannerRO> = buildList {

    if (airdropShareBannerVisible) {
        add(
            AirdropShareBannerRO(launchAirdropShareVO.positionBannerTitle)
        )
    } else {
        // no banner
        EmptyPositionCardCollectionBannerRO
    }
}

@Composable
internal fun PositionCardCollectionBanners(
    modifier: Modifier = Modifier,
    banners: List<PositionCardCollectionBannerRO>,
    action: PositionCardCollectionBannerUserAction,
) {
    // An empty list draws nothing, not even the trailing spacer.
    if (banners.isNotEmpty()) {
        Content(
            modifier = modifier,
            banners = banners,
            action = action,
        )
        Spacer(Modifier.height(12.dp))
    }
}

@Composable
private fun Content(
    modifier: Modifier,
    banners: List<PositionCardCollectionBannerRO>,
    action: PositionCardCollectionBannerUserAction,
) {

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(space = 12.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        // Banner types other than AirdropShareBannerRO render nothing here.
        banners.forEach { banner ->
            when (banner) {
                is AirdropShareBannerRO -> AirdropShareBanner(Modifier, banner, action.airdropShareBannerUserAction)
                else -> Unit // no-op
            }
        }
    }
}

@Composable
internal fun positionCardCollectionBannerUserAction(
    model: PositionCardCollectionModel,
): PositionCardCollectionBannerUserAction {

    val action = airdropShareBannerUserAction(model)

    // Keyed on model, so a new model builds a new action object, while recompositions with the
    // same model keep the first one.
    return remember(key1 = model) {
        object : PositionCardCollectionBannerUserAction {
            override val airdropShareBannerUserAction: AirdropShareBannerUserAction = action
        }
    }
}
