/*
 * Turns a PositionItemVO into the body of a position card and draws it with Compose.
 * positionCardBodyRO builds the display data: a price row plus four sub-objects for the
 * add-position, adjust-funds, adjust-leverage and TP/SL rows. PositionCardBody places the price
 * row above a rounded card that holds those four rows. Each row's handler comes from
 * positionCardBodyUserAction on the PositionCardCollectionModel, which bundles them into one
 * object. That bundle is passed down next to the display data, and each row receives its own part
 * of both.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.inAsset

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardPriceRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.positionCardPriceRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustFundUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardAdjustLeverageUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRow
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.PositionCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAddPositionUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustFundsRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustFundsRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardAdjustLeverageRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowRO
import com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body.positionCardTpSlRowUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme

/**
 * Every part is built from the same receiver, so the price row and all four action rows describe
 * one item.
 */
fun PositionItemVO.positionCardBodyRO(): PositionCardBodyRO {
    return PositionCardBodyRO(
        priceRowRO = positionCardPriceRowRO(),
        cardRO = AdjustPositionCardRO(
            addPositionRowRO = positionCardAddPositionRO(),
            adjustFundRowRO = positionCardAdjustFundsRO(),
            adjustLeverageRO = positionCardAdjustLeverageRO(),
            tpslRowRO = positionCardTpSlRowRO()
        )
    )
}

/**
 * Places the price row above the adjust card with a 10dp gap. Both children fill the full width,
 * so the caller's modifier sets how wide the body is.
 */
@Composable
fun PositionCardBody(modifier: Modifier = Modifier,
                     ro: PositionCardBodyRO,
                     action: PositionCardBodyUserAction) {
    Column(modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start) {
        PositionCardPriceRow(modifier = Modifier.fillMaxWidth(),
            ro = ro.priceRowRO)
        AdjustPositionCard(modifier = Modifier.fillMaxWidth(), ro = ro.cardRO,
            action = action)
    }
}

/**
 * Draws the four rows in a PrexCard with 6dp corners and 4dp top and 8dp bottom content padding,
 * and adds 12dp horizontal padding inside. The gap between two rows is the 6dp column spacing plus
 * each row's own padding. For example, from add-position to adjust-funds it is 4 + 6 + 4 = 14dp.
 * From leverage to TP/SL it is 4 + 6 + 6 = 16dp, because the TP/SL row has a 6dp top padding.
 */
@Composable
private fun AdjustPositionCard(modifier: Modifier = Modifier,
                               ro: AdjustPositionCardRO,
                               action: PositionCardBodyUserAction) {
    PrexCard(modifier = modifier,
        shape = RoundedCornerShape(6.dp),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel2,
        contentPadding = PaddingValues(top = 4.dp, bottom = 8.dp),
        content = {
            Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp),
                horizontalAlignment = Alignment.Start) {
                // Rows appear top to bottom in call order, and each gets the matching display data
                // and handler from the two bundles.
                PositionCardAddPositionRow(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ro = ro.addPositionRowRO,
                    action = action.addPositionRowUserAction)
                PositionCardAdjustFundRow(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ro = ro.adjustFundRowRO,
                    action = action.adjustFundRowUserAction)
                PositionCardAdjustLeverageRow(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp),
                    ro = ro.adjustLeverageRO,
                    action = action.adjustLeverageUserAction)
                PositionCardTpSlRow(modifier = Modifier.fillMaxWidth().padding(top = 6.dp, bottom = 4.dp),
                    ro = ro.tpslRowRO,
                    action = action.tpSlRowUserAction)
            }
        })
}

/**
 * Collects one handler per row and returns them as a single PositionCardBodyUserAction for
 * PositionCardBody.
 */
@Composable
fun PositionCardCollectionModel.positionCardBodyUserAction(): PositionCardBodyUserAction {
    val tpSlRowUserAction = positionCardTpSlRowUserAction(this)
    val addPositionRowUserAction = positionCardAddPositionUserAction(this)
    // Unlike the other three handlers, the funds handler is built without the collection model as
    // an argument.
    val adjustFundRowUserAction = positionCardAdjustFundsRowUserAction()
    val adjustLeverageRowUserAction = positionCardAdjustLeverageRowUserAction(this)
    // Recreated only when the collection model changes
    return remember(this) {
        object : PositionCardBodyUserAction {
            override val tpSlRowUserAction: PositionCardTpSlRowUserAction = tpSlRowUserAction
            override val addPositionRowUserAction: PositionCardAddPositionUserAction = addPositionRowUserAction
            override val adjustFundRowUserAction: PositionCardAdjustFundUserAction = adjustFundRowUserAction
            /**
             * The interface property is adjustLeverageUserAction, while the local is
             * adjustLeverageRowUserAction. AdjustPositionCard reads the interface name.
             */
            override val adjustLeverageUserAction: PositionCardAdjustLeverageUserAction = adjustLeverageRowUserAction
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
    }
}
