/*
 * Draws the header menu icon of a position card and connects it to the card's menu bottom sheet. A
 * PositionItemVO maps to a render object that is always visible and carries the item's menu sheet
 * data. The composable fades the icon in or out by ro.visible. On a tap it first reports the click
 * to the user action, then asks the sheet controller from the composition to show a sheet built
 * from the render object's sheet data and the action's sheet callbacks. The user-action factory
 * keeps one action object per collection model.
 */
package com.fenrolix.android.prex.presentations.ui.positionV2.card.common.header

import com.fenrolix.android.prex.presentations.ui.positionV2.collection.previewPositionCardCollectionModel
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.positionItem.PositionItemVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.positionV2.card.Accessibility
import com.fenrolix.android.prex.presentations.ui.positionV2.card.common.PositionCardPreviewTheme
import com.fenrolix.android.prex.presentations.ui.positionV2.collection.PositionCardCollectionModel
import com.fenrolix.android.prex.presentations.ui.positionV2.list.LocalPositionCardItemIndex
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionCardMenuSheet
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.PositionCardMenuSheetUserAction
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.menuSheetRO
import com.fenrolix.android.prex.presentations.ui.positionV2.sheet.positionCardMenuSheetUserAction
import com.fenrolix.core.component.CommonBottomSheet
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.util.PrexLog

/**
 * Every item gives a visible icon with no placeholder, so only menuSheetRO, produced by
 * menuSheetRO(), depends on the item.
 */
internal fun PositionItemVO.positionCardMenuIconRO(): PositionCardMenuIconRO {
    return PositionCardMenuIconRO(
        visible = true,
        showPlaceholder = false,
        menuSheetRO = menuSheetRO(),
    )
}

@Composable
internal fun PositionCardMenuIcon(
    modifier: Modifier = Modifier,
    ro: PositionCardMenuIconRO,
    userAction: PositionCardMenuIconUserAction,
) {
    // The card's index in the list is used only to tag the icon through taid with
    // Accessibility.openMoreActions, which makes each card's icon distinct.
    val itemIndex = LocalPositionCardItemIndex.current
    val sheetController = LocalSheetController.current
    // When ro.visible is false the icon animates out and cannot be tapped; the caller's modifier
    // applies to this animated container, not to the icon itself.
    AnimatedVisibility(
        modifier = modifier,
        visible = ro.visible,
    ) {
        // The click lambda is remembered with sheetController, ro and userAction as keys, so a new
        // lambda is made only when one of them changes, and it is then passed to singleClickable.
        PrexIcon(
            Modifier
                .size(24.dp)
                .taid(Accessibility.openMoreActions(itemIndex))
                .singleClickable(
                    remember(sheetController, ro, userAction) {
                        {
                            // The click is reported before the sheet opens, so the callback runs
                            // even if opening the sheet fails.
                            userAction.onClickMenuIcon()
                            // The sheet content uses the ro and userAction captured when the
                            // lambda was made, so an open sheet keeps the data it was opened with.
                            sheetController.openSheet(
                                sheet = CommonBottomSheet,
                                content = {
                                    PositionCardMenuSheet(
                                        ro = ro.menuSheetRO,
                                        userAction = userAction.menuSheetUserAction
                                    )
                                }
                            )
                        }
                    }
                ),
            resId = R.drawable.ic_more_vertical,
            tint = PrexTheme.fdsColor.contentDefaultLevel2,
        )
    }
}

@Composable
internal fun positionCardMenuIconUserAction(
    positionCardCollectionModel: PositionCardCollectionModel,
): PositionCardMenuIconUserAction {
    // positionCardMenuSheetUserAction is composable, so it has to be called here and not inside
    // remember's block, which is not composable.
    val menuSheetUserAction = positionCardMenuSheetUserAction(positionCardCollectionModel)
    // The only key is the model, so the object keeps the sheet action from the first composition
    // for that model, even if later calls return a new one.
    return remember(positionCardCollectionModel) {
        object : PositionCardMenuIconUserAction {
            override val menuSheetUserAction = menuSheetUserAction
            override fun onClickMenuIcon() {
                // A tap only writes a debug log line, and opening the sheet is left to the icon.
                PrexLog.d("Position", "onClickMenuIcon", null, "PositionCardMenuIconUserAction")
            }
        }
    }
}

@Preview
@Composable
private fun Preview() {
    PositionCardPreviewTheme {
        val sheetUserAction = positionCardMenuSheetUserAction(previewPositionCardCollectionModel)
        // Its own click callback does nothing, but a tap still opens the sheet through the
        // controller.
        PositionCardMenuIcon(
            ro = PositionCardMenuIconRO.preview,
            userAction = object : PositionCardMenuIconUserAction {
                override val menuSheetUserAction: PositionCardMenuSheetUserAction = sheetUserAction

                override fun onClickMenuIcon() {}
            }
        )
    }
}
