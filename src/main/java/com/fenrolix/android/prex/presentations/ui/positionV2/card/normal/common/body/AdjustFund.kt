/*
 * Builds the margin ("funds invested") entry of a position card and opens the adjust-funds sheet
 * when the entry is tapped. positionCardAdjustFundsRO turns a PositionItemVO into a render object
 * that holds the formatted margin and the sheet's own render object. That object can be drawn two
 * ways: as a fixed-width box inside a PositionCardActionRowScope, or as a full row with a label
 * and a text button. Both ways follow the same click path: first the user action's
 * onClickAdjustFunds runs, then the sheet opens through LocalSheetController for the card index
 * from LocalPositionCardItemIndex. The user action comes from the collection model and sends an
 * analytics event only for positions that are not trading-blocked.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.normal.common.body

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.analytics.ManageType
import com.fenrolix.android.entities.common.utils.toUsdtAmountString
import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.kotlinUtils.number.PrexRoundingType
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.sendPositionManageEvent
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.openSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRowScope
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.getPositionItemVO
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAdjustFundSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.adjustFundsSheetRO
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.adjustFundsSheetUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionAdjustFundSheetRO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.TextLinkNumber2
import com.fenrolix.core.ext.itemConditional
import com.fenrolix.core.ext.taid
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize

import com.android.fenrolix.core.presentation.R
import androidx.compose.foundation.layout.fillMaxWidth
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.body.PositionCardActionRow
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel

// -----------------------------------------------------------------------------
// Models
// -----------------------------------------------------------------------------

fun PositionItemVO.positionCardAdjustFundsRO(): PositionCardAdjustFundRO {
  // visible is always true here. The margin is formatted with amount rounding, and the sheet's
  // render object comes from the same VO, so the box and the sheet show the same position.
  return PositionCardAdjustFundRO(
    visible = true,
    margin = margin.toUsdtAmountString(PrexRoundingType.amount),
    adjustFundsSheetRO = adjustFundsSheetRO(),
  )
}

// -----------------------------------------------------------------------------
// Components
// -----------------------------------------------------------------------------

fun PositionCardActionRowScope.adjustFund(
  ro: PositionCardAdjustFundRO,
  userAction: PositionCardAdjustFundUserAction,
) {
  // Composition locals are read inside this block, so they are taken at the place where the item
  // is composed.
  itemConditional(ro.visible) {
    val sheetController = LocalSheetController.current
    val positionCardItemIndex = LocalPositionCardItemIndex.current
    val modifier = Modifier.taid(Accessibility.openFiValue(positionCardItemIndex))
    // Keyed on all four captured values, so the lambda is rebuilt when any of them changes.
    // Without ro in the keys, a click could open the sheet with stale margin data.
    val onClick = remember(userAction, sheetController, positionCardItemIndex, ro) {
      {
        // The analytics callback runs before the sheet opens. Its early returns only skip the
        // event and never stop the sheet from opening.
        userAction.onClickAdjustFunds()
        // The sheet is tied to this card's index. The content lambda reads ro.adjustFundsSheetRO
        // from the remembered ro.
        sheetController.openSheet(positionCardItemIndex) {
          PositionAdjustFundSheet(
            ro = ro.adjustFundsSheetRO,
            userAction = userAction.adjustFundSheetUserAction,
          )
        }
      }
    }
    // Only the value text is clickable, through valueModifier, which also carries the test tag.
    // The title is a fixed literal here, while the row form uses a string resource.
    PositionCardAdjustFundBox(
      valueModifier = modifier.singleClickable(onClick),
      title = "Funds invested",
      margin = ro.margin,
    )
  }
}

/**
 * Draws the same entry as a horizontal row: the label on the leading edge and the margin as a
 * secondary text button on the trailing edge.
 */
@Composable
fun PositionCardAdjustFundRow(
  modifier: Modifier = Modifier,
  ro: PositionCardAdjustFundRO,
  action: PositionCardAdjustFundUserAction,
) {
  // When the entry is hidden, nothing is composed and no composition local is read.
  if (!ro.visible) return

  val sheetController = LocalSheetController.current
  val positionCardItemIndex = LocalPositionCardItemIndex.current

  Row(
    modifier = modifier,
    horizontalArrangement = Arrangement.spacedBy(8.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    PrexText(
      text = stringResource(R.string.Assets_r250401_Margin),
      color = PrexTheme.fdsColor.contentDefaultLevel1,
      style = PrexTheme.typeScale.textStrongS,
    )

    // The weighted spacer takes up the free width, which pushes the button to the trailing edge.
    Spacer(modifier = Modifier.weight(1f))

    // This click logic repeats the one in adjustFund, so a change to one must also be made in the
    // other.
    val onClick = remember(action, sheetController, positionCardItemIndex, ro) {
      {
        action.onClickAdjustFunds()
        sheetController.openSheet(positionCardItemIndex) {
          PositionAdjustFundSheet(
            ro = ro.adjustFundsSheetRO,
            userAction = action.adjustFundSheetUserAction,
          )
        }
      }
    }
    TextButton(
      onClick = onClick,
      hierarchy = TextButtonHierarchy.Secondary,
      size = TextButtonSize.Medium,
    ) {
      // The tag uses the same Accessibility id as the box form, so tests find the value by one id
      // in either layout.
      Content(
        Modifier.taid(Accessibility.openFiValue(positionCardItemIndex)),
        ro.margin,
      )
    }
  }
}

/**
 * Draws a titled value box. Callers style the title and the value on their own through separate
 * modifiers.
 */
@Composable
private fun PositionCardAdjustFundBox(
  modifier: Modifier = Modifier,
  titleModifier: Modifier = Modifier,
  valueModifier: Modifier = Modifier,
  title: String,
  margin: String,
) {
  // The width is fixed at 144dp and the height follows the parent. SpaceBetween puts the title at
  // the top and the value at the bottom. Padding comes after background, so the rounded background
  // also covers the padded area.
  Column(
    modifier = modifier
      .width(width = 144.dp)
      .fillMaxHeight()
      .background(PrexTheme.fdsColor.bgDefaultLevel2, RoundedCornerShape(size = 5.dp))
      .padding(horizontal = 16.dp)
      .padding(top = 8.dp, bottom = 10.dp),
    verticalArrangement = Arrangement.SpaceBetween,
    horizontalAlignment = Alignment.Start,
  ) {
    PrexText(
      text = title,
      modifier = titleModifier,
      color = PrexTheme.fdsColor.contentDefaultLevel1,
      style = PrexTheme.typeScale.textRegularS,
    )

    // The value stays on one line and is cut with an ellipsis, so an amount like
    // "483,142,435,223.12" does not wrap inside the 144dp box.
    TextLinkNumber2(
      text = margin,
      modifier = valueModifier,
      color = PrexTheme.fdsColor.contentDefaultLevel4,
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
    )
  }
}

// -----------------------------------------------------------------------------
// Extensions
// -----------------------------------------------------------------------------

@Composable
fun PositionCardCollectionModel.positionCardAdjustFundsRowUserAction(): PositionCardAdjustFundUserAction {
  // The index is read during composition and captured by the remembered object. onClickAdjustFunds
  // therefore reports for the card this action was built for.
  val positionCardItemIndex = LocalPositionCardItemIndex.current
  // This call sits outside remember, because remember's calculation lambda cannot call composable
  // functions.
  val adjustFundsSheetUserAction = adjustFundsSheetUserAction(this)
  return remember(positionCardItemIndex, this) {
    object : PositionCardAdjustFundUserAction {
      override val adjustFundSheetUserAction = adjustFundsSheetUserAction

      override fun onClickAdjustFunds() {
        // The VO is looked up at click time and not when the object is built. If the index no
        // longer maps to an item, no event is sent.
        val vo = getPositionItemVO(positionCardItemIndex) ?: return
        // Trading-blocked positions send no FUNDS_INVESTED event. The caller still opens the sheet
        // after this returns.
        if (!vo.pSwapVO.fundingTimeBlocking.isTradingBlock) {
          analyticsHelper.sendPositionManageEvent(ManageType.FUNDS_INVESTED,
            vo)
        }
      }
    }
  }
}

// -----------------------------------------------------------------------------
// Preview
// -----------------------------------------------------------------------------

@Preview
@Composable
private fun PositionCardActionRowPreview() {
  // Previews the standalone row with a fixed margin and the preview sheet data.
  PositionCardPreviewTheme {
    Column(modifier = Modifier.padding(16.dp)) {
      PositionCardAdjustFundRow(
        ro = PositionCardAdjustFundRO(
          visible = true,
          margin = "123.45",
          adjustFundsSheetRO = PositionAdjustFundSheetRO.preview,
        ),
        action = previewPositionCardCollectionModel.positionCardAdjustFundsRowUserAction(),
      )
    }
  }
}

@Preview
@Composable
private fun PositionCardPriceRowPreview() {
  PositionCardPreviewTheme {
    Column(modifier = Modifier.padding(16.dp)) {
      Row(
        modifier = Modifier.fillMaxHeight(),
        horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Reuses the box with other titles to check that two boxes sit side by side within a
        // height-filling row.
        PositionCardAdjustFundBox(
          title = "Liquidation Price",
          margin = "1,234.56",
        )

        PositionCardAdjustFundBox(
          title = "Mark Price",
          margin = "1,234.56",
        )
      }
    }
  }
}

// Preview content: adjust-fund entries rendered inside action rows.
private val adjustFundActionRowPreview = @androidx.compose.runtime.Composable {
    // Both action rows below share one preview user action built from the preview collection
    // model.
    val action: PositionCardAdjustFundUserAction = previewPositionCardCollectionModel.positionCardAdjustFundsRowUserAction()
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) {
            adjustFund(
                ro = PositionCardAdjustFundRO.preview, userAction = action
            )
        }
        PositionCardActionRow(modifier = Modifier.fillMaxWidth()) { val scope = this
            // The very long margin checks that the box's single-line ellipsis truncates it.
            adjustFund(
                ro = PositionCardAdjustFundRO.preview.copy(margin = "483,142,435,223.12"),
                userAction = action
            )
        }
    }
}

// Preview content: standalone adjust-fund rows.
private val adjustFundRowPreview = @androidx.compose.runtime.Composable {
    val action: PositionCardAdjustFundUserAction = previewPositionCardCollectionModel.positionCardAdjustFundsRowUserAction()
    Column(verticalArrangement = Arrangement.spacedBy(24.dp), horizontalAlignment = Alignment.Start) {
        PositionCardAdjustFundRow(ro = PositionCardAdjustFundRO.preview, action = action)
        // The same long margin, shown in the row form so it can be compared with the box.
        PositionCardAdjustFundRow(ro = PositionCardAdjustFundRO.preview.copy(margin = "483,142,435,223.12"), action = action)
    }
}
