/*
 * Draws an asset airdrop position card and builds the data and actions it needs. One mapper turns
 * a PositionItemVO into an AssetsAirdropCardRO with header, body and footer parts, and another
 * turns a PositionCardCollectionModel into the matching AssetsAirdropCardUserAction.
 * AssetsAirdropCard draws a card with a gradient border and overlays a gradient badge on its top
 * edge. Content stacks the header, body and footer. The previews feed a mock item and the preview
 * collection model through both mappers.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inAsset

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooter
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooterUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.airdropCardFooterRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.airdropCardFooterUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

// Card
internal fun PositionItemVO.assetsAirdropCardRO(): AssetsAirdropCardRO {

    // Each section's own mapper runs on the same item, so this adds no logic beyond grouping the
    // three results.
    return AssetsAirdropCardRO(
        headerRO = this.airdropCardHeaderRO(),
        bodyRO = this.airdropCardBodyRO(),
        footerRO = this.airdropCardFooterRO(),
    )
}

@Composable
fun AssetsAirdropCard(
    modifier: Modifier = Modifier,
    ro: AssetsAirdropCardRO,
    userAction: AssetsAirdropCardUserAction,
) {

    // The caller's modifier goes only to the card, not to this Box, so any padding it carries
    // moves the card but not the badge. The card is emitted before the badge, so the badge draws
    // on top of it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {

        // The top padding of BadgeHeight / 2 is 8dp for a 16dp badge, so the badge's upper half
        // sits above the card and its lower half covers the card's top edge.
        PrexCard(
            modifier = modifier
                .padding(top = BadgeHeight / 2),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
            border = cardBorderStroke(),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(0.dp),
        ) {
            // The card's content padding is zero, so all inner spacing comes from the paddings
            // inside Content.
            Content(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = userAction
            )
        }

        // Badge overlapping the card's top edge
        Badge(
            Modifier
                .height(BadgeHeight)
                .padding(start = 12.dp)
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AssetsAirdropCardRO,
    action: AssetsAirdropCardUserAction,
) {

    // Only vertical padding is set here; each child adds its own 16dp horizontal padding.
    Column(
        modifier = modifier.padding(vertical = 16.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.Start,
    ) {

        AirdropCardHeader(
            modifier = Modifier.padding(horizontal = 16.dp),
            ro = ro.headerRO,
            action = action.headerUserAction,
        )

        Spacer(modifier = Modifier.height(8.dp))

        // The body takes no action, so it is display only, unlike the header and footer.
        AirdropCardBody(
            modifier = Modifier.padding(horizontal = 16.dp),
            ro = ro.bodyRO,
        )

        Spacer(modifier = Modifier.height(8.dp))

        AirdropCardFooter(
            modifier = Modifier.padding(horizontal = 16.dp),
            ro = ro.footerRO,
            userAction = action.footerUserAction,
        )
    }
}

@Composable
private fun Badge(modifier: Modifier = Modifier) {

    // The caller's 12dp start padding comes before the background, so that gap stays transparent.
    // The inner paddings come after it, so the gradient pill extends 8dp past the text on each
    // side, 1dp above it and 2dp below it.
    Box(
        modifier = modifier
            .background(PrexTheme.fdsColor.promotionGradient.run { Brush.horizontalGradient(this) }, CircleShape)
            .padding(horizontal = 8.dp).padding(top = 1.dp, bottom = 2.dp),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(text = stringResource(R.string.Assets_r250401_Airdrop), color = PrexTheme.fdsColor.contentDefaultLevel5, style = PrexTheme.typeScale.textRegularS)
    }
}

// Card border drawn with the promotion gradient.
@Composable
private fun cardBorderStroke() : BorderStroke {
    // These are the same promotionGradient colors as the badge, but linearGradient with default
    // offsets runs diagonally across the border, while the badge uses a horizontal gradient.
    val gradient = PrexTheme.fdsColor.promotionGradient
    return BorderStroke(1.dp, Brush.linearGradient(colors = gradient))
}

// UserAction
@Composable
internal fun PositionCardCollectionModel.assetsAirdropCardUserAction(): AssetsAirdropCardUserAction {

    // Both sub-actions are rebuilt from the model on every composition.
    val header = airdropCardHeaderUserAction(this)
    val footer = airdropCardFooterUserAction(this)

    // The remember key is only the model, so the header and footer captured the first time are
    // kept until the model changes. This keeps one object identity across recompositions.
    return remember(this) {
        object: AssetsAirdropCardUserAction {
            override val headerUserAction: AirdropCardHeaderUserAction = header
            override val footerUserAction: AirdropCardFooterUserAction = footer
        }
    }
}

// Preview
@Preview
@Composable
private fun Preview() = PositionCardPreviewTheme {

    val ro = mockPositionItemVO

    AssetsAirdropCard(
        modifier = Modifier.padding(16.dp),
        ro = ro.assetsAirdropCardRO(),
        userAction = previewPositionCardCollectionModel.assetsAirdropCardUserAction(),
    )
}

@Preview
@Composable
private fun Preview_FromMockVO() = PositionCardPreviewTheme {

    val vo = mockPositionItemVO

    AssetsAirdropCard(
        modifier = Modifier.padding(16.dp),
        ro = vo.assetsAirdropCardRO(),
        userAction = previewPositionCardCollectionModel.assetsAirdropCardUserAction(),
    )
}

/**
 * This one value sets both the badge height and the card's top offset, so changing it keeps the
 * overlap at half the badge height.
 */
private val BadgeHeight = 16.dp
