/*
 * Maps a position item to an airdrop card model and draws that card in Compose. airdropCardRO
 * builds an AirdropCardRO from header, body and footer parts of a PositionItemVO, and
 * airdropCardUserAction builds a matching pair of header and footer callbacks from a
 * PositionCardCollectionModel. AirdropCard takes both and lays out header, body and footer inside
 * a card with a gradient border, with a pill badge over its top edge. The card offset and the
 * badge position both derive from BadgeHeight. Two previews render four cards each, one from
 * preset data and one through the VO mapping.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.inOrder

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import com.fenrolix.android.entities.positionItem.mockPositionItemVO
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.airdropCardFooterRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.airdropCardFooterUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.airdrop.common.footer.AirdropCardFooter
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Each of the three parts comes from its own extension on the same VO, and the card model is just
 * their combination.
 */
fun PositionItemVO.airdropCardRO(): AirdropCardRO {
    val headerRO = airdropCardHeaderRO()
    val bodyRO = airdropCardBodyRO()
    val footerRO = airdropCardFooterRO()
    return AirdropCardRO(
        headerRO = headerRO,
        bodyRO = bodyRO,
        footerRO = footerRO,
    )
}

@Composable
fun AirdropCard(
    modifier: Modifier = Modifier,
    ro: AirdropCardRO,
    userAction: AirdropCardUserAction,
) {
    // The outer Box takes a fresh Modifier rather than the caller's, so the caller's modifier
    // reaches only the card. Box children draw in declaration order, so the Badge, declared after
    // the card, draws on top of it.
    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        // With BadgeHeight at 16.dp, the card starts 8.dp lower, so the 16.dp badge, aligned
        // TopStart, straddles the card's top border. contentPadding is zero because Content
        // applies its own padding.
        PrexCard(
            modifier = modifier.padding(top = BadgeHeight/2),
            backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
            border = cardBorderStroke(),
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(0.dp),
        ) {
            Content(
                modifier = Modifier.fillMaxWidth(),
                ro = ro,
                action = userAction,
            )
        }
        // The badge overlaps the card's top edge, which is pushed down by half the badge height
        Badge(modifier = Modifier
            .height(BadgeHeight)
            .padding(start = BadgeHeight/2)
        )
    }
}

@Composable
private fun Content(
    modifier: Modifier = Modifier,
    ro: AirdropCardRO,
    action: AirdropCardUserAction,
) {
    // Header and footer get their 16.dp horizontal inset as modifier padding, while the body fills
    // the width and receives the inset as PaddingValues, leaving it to the body where the inset
    // applies.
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

        AirdropCardBody(
            modifier = Modifier.fillMaxWidth(),
            values = PaddingValues(horizontal = 16.dp),
            ro = ro.bodyRO
        )

        // A fixed 5.5.dp gap separates body from footer.
        Spacer(modifier = androidx.compose.ui.Modifier.height(5.5.dp))

        AirdropCardFooter(
            modifier = Modifier.padding(horizontal = 16.dp),
            ro = ro.footerRO,
            userAction = action.footerUserAction,
        )
    }
}

@Composable
private fun Badge(
    modifier: Modifier = Modifier,
) {
    // The caller's height and start padding come before background in the chain, so the pill is
    // shifted 8.dp from the card's left edge instead of being widened. The 10.dp by 2.dp padding
    // after background sits inside the pill, around the text.
    Box(
        modifier = modifier
            .background(
                brush = Brush.horizontalGradient(PrexTheme.fdsColor.promotionGradient),
                shape = CircleShape
            ).padding(
                horizontal = 10.dp,
                vertical = 2.dp,
            ),
        contentAlignment = Alignment.Center,
    ) {
        PrexText(
            text = "Airdrop",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.textXXS
        )
    }
}

@Composable
private fun cardBorderStroke(): BorderStroke {
    val gradient = PrexTheme.fdsColor.promotionGradient
    return BorderStroke(2.dp, Brush.linearGradient(gradient))
}

@Composable
fun airdropCardUserAction(model: PositionCardCollectionModel): AirdropCardUserAction {
    val headerUserAction = airdropCardHeaderUserAction(model)
    val footerUserAction = airdropCardFooterUserAction(model)

    return remember(model) {
        object: AirdropCardUserAction {
            override val headerUserAction = headerUserAction
            override val footerUserAction = footerUserAction
        }
    }
}

@Composable
@Preview("Position/Airdrop", heightDp = 1000)
private fun Preview() {
    PositionCardPreviewTheme {
        val userAction = airdropCardUserAction(previewPositionCardCollectionModel)
        AirdropCard(
            ro = AirdropCardRO.preview,
            userAction = userAction,
        )
        AirdropCard(
            ro = AirdropCardRO.preview,
            userAction = userAction,
        )
        AirdropCard(
            ro = AirdropCardRO.preview,
            userAction = userAction,
        )
        AirdropCard(
            ro = AirdropCardRO.preview,
            userAction = userAction,
        )
    }
}

@Composable
@Preview("ROs from VO", heightDp = 1000)
private fun previewFromMockVO() {
    PositionCardPreviewTheme {
        val userAction = airdropCardUserAction(previewPositionCardCollectionModel)
        AirdropCard(
            ro = mockPositionItemVO.airdropCardRO(),
            userAction = userAction,
        )
        AirdropCard(
            ro = mockPositionItemVO.airdropCardRO(),
            userAction = userAction,
        )
        AirdropCard(
            ro = mockPositionItemVO.airdropCardRO(),
            userAction = userAction,
        )
        AirdropCard(
            ro = mockPositionItemVO.airdropCardRO(),
            userAction = userAction,
        )
    }
}

/**
 * Sets the badge height, the badge's start inset (half, 8.dp) and the card's top offset (half,
 * 8.dp), so changing it moves all three together.
 */
private val BadgeHeight = 16.dp
