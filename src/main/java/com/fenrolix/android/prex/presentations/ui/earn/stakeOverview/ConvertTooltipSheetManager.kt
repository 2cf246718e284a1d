/*
 * Builds two Compose bottom sheets for the stake overview screen: a tooltip sheet filled from a
 * ToolTipRO and a fixed auto-convert confirmation sheet. In the tooltip, ToolTip lays out the
 * header and text, then hands each explanation to ExplanationCard, which owns the expanded flag
 * and passes it to ExplanationDetail for the animated body. The close icon and Done button call
 * closeSheet on the controller they are given, while the learn-more link closes the sheet from
 * LocalSheetController and then forwards that explanation's link to onClickLearnMore.
 */
package com.fenrolix.android.prex.presentations.ui.earn.stakeOverview

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.android.fenrolix.core.presentation.R as UR
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.overlay.LocalSheetController
import com.fenrolix.core.overlay.SheetController
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonHierarchy
import com.fenrolix.library.fds.parts.button.ButtonSize
import com.fenrolix.library.fds.parts.button.Button
import com.fenrolix.library.fds.parts.button.DefaultButtonColorSet

/**
 * Renders the tooltip sheet purely from toolTipRO and holds no state itself; each card keeps its
 * own expanded state.
 */
@Composable
internal fun ToolTip(
    sheetController: SheetController,
    toolTipRO: ToolTipRO,
    onClickLearnMore: (link: String) -> Unit,
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral5
            )
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {

        Spacer(modifier = Modifier.height(13.dp))

        // Tapping the close icon only closes the sheet through the given controller; nothing is
        // reported back to the caller.
        PrexIcon(
            modifier = Modifier
                .taid("x_icon")
                .align(Alignment.End)
                .singleClickable {
                    sheetController.closeSheet()
                },
            resId = R.drawable.ic_close_white
        )


        Spacer(modifier = Modifier.height(16.dp))

        // The plain title and the highlighted title are stacked as two separate lines, the second
        // in the positive state colour.
        Title(
            modifier = Modifier.taid("launch_pool_flipster_earn_btms_title_no1"),
            text = toolTipRO.title
        )
        Title(
            modifier = Modifier.taid("launch_pool_flipster_earn_btms_title_no1"),
            text = toolTipRO.highlightedTitle,
            color = PrexTheme.fdsColor.contentStatePositive
        )

        Spacer(modifier = Modifier.height(16.dp))

        PrexText(
            modifier = Modifier.taid("launch_pool_flipster_earn_btms_desc_no1"),
            text = toolTipRO.content,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )

        Spacer(modifier = Modifier.height(16.dp))

        // An 8dp gap goes before every card except the first, so no extra space sits above the
        // list; an empty list draws no cards and leaves only the surrounding 16dp and 32dp
        // spacers.
        toolTipRO.explanations.forEachIndexed { index, explanation ->
            if (index != 0) {
                Spacer(modifier = Modifier.height(8.dp))
            }
            val defaultExpanded =
                toolTipRO.explanations.size == 1 && index == 0  // 설명이 1개일 때 자동으로 펼쳐진 상태로 설정
            // Each card's callback captures its own explanation, so onClickLearnMore receives that
            // card's additionalLink. The index is shifted by two before it reaches the test tags,
            // so the first explanation (index 0) is tagged with 2 and the second with 3.
            ExplanationCard(
                explanation = explanation,
                defaultExpanded = defaultExpanded,
                onSingleClick = { onClickLearnMore(explanation.additionalLink) },
                index = index + 2
            )
        }

        Spacer(modifier = Modifier.height(32.dp))
    }
}

/**
 * One collapsible card: tapping the title row toggles isExpanded, and both the chevron and the
 * body follow that single flag.
 */
@Composable
private fun ExplanationCard(
    explanation: ToolTipRO.Explanation,
    defaultExpanded: Boolean,
    onSingleClick: () -> Unit,
    index: Int
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(12.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 터치 시 열림/닫힘 처리. defaultExpanded 변할 때 해당 값으로 맞춤.
        var isExpanded by remember(key1 = defaultExpanded) { mutableStateOf(defaultExpanded) }
        // The chevron turns from 0 to 180 degrees over 300ms when the card opens and back when it
        // closes, so it points up while the body is shown.
        val chevronRotation by animateFloatAsState(
            targetValue = if (isExpanded) 180f else 0f,
            animationSpec = tween(durationMillis = 300),
            label = "chevronRotation"
        )
        // Title
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .singleClickable { isExpanded = !isExpanded },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) lets the title take the remaining width and wrap onto more lines, keeping
            // the 20dp chevron at the right edge.
            PrexText(
                modifier = Modifier.weight(1f),
                text = explanation.title,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textStrongM
            )
            Spacer(modifier = Modifier.width(12.dp))
            PrexIcon(
                modifier = Modifier
                    .size(20.dp)
                    .rotate(chevronRotation),
                resId = UR.drawable.ic_chevron_down_24
            )
        }

        // Description
        ExplanationDetail(
            isExpanded = isExpanded,
            description = explanation.description,
            linkText = explanation.additionalLinkTitle,
            onSingleClick = onSingleClick,
            index = index
        )

    }
}

/**
 * Body of a card, shown only while isExpanded is true; index defaults to 0 and is used only to
 * build the test tags of the description and the link.
 */
@Composable
private fun ExplanationDetail(
    isExpanded: Boolean,
    description: String,
    linkText: String,
    index : Int = 0,
    onSingleClick: () -> Unit,
) {
    // The body expands and shrinks vertically instead of appearing at once; after the shrink
    // finishes, its content leaves composition.
    AnimatedVisibility(
        visible = isExpanded,
        enter = expandVertically(),
        exit = shrinkVertically()
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The controller is read from the composition local here rather than passed in, so the
            // link closes whichever sheet that local provides at this point in the tree.
            val sheetController = LocalSheetController.current
            Spacer(modifier = Modifier.height(8.dp))
            PrexText(
                modifier = Modifier.taid(StakeAID.launchPoolFlipsterEarnBtmsDescNoIndex(index = index)),
                text = description,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
                maxLines = Int.MAX_VALUE,
                style = PrexTheme.typeScale.textRegularM
            )
            // An empty link title hides the learn-more link and its spacer, leaving only the
            // description.
            if (linkText.isNotEmpty()) {
                Spacer(modifier = Modifier.height(16.dp))
                PrexText(
                    modifier = Modifier
                        .taid(
                            StakeAID.launchPoolFlipsterEarnBtmsDescNoIndexLearnMore(
                                index = index
                            )
                        )
                        .underline(
                            color = PrexTheme.fdsColor.contentDefaultLevel3,
                            strokeWidth = 1.2.dp,
                            0.2.dp
                        )
                        .singleClickable {
                            // The sheet is closed before the callback runs, so the caller handles
                            // the link after the close request.
                            sheetController.closeSheet()
                            onSingleClick()
                        },
                    text = linkText,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    style = PrexTheme.typeScale.textStrongM
                )
            }
        }
    }
}

/**
 * Static confirmation sheet with fixed English text; it takes no data, and both its actions, the
 * close icon and the Done button, only close the sheet.
 */
@Composable
internal fun AutoConvertActiveSheet(
    sheetController: SheetController
) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = PrexTheme.color.neutral5
            )
            .padding(horizontal = 16.dp, vertical = 0.dp)
    ) {
        Spacer(modifier = Modifier.height(13.dp))

        PrexIcon(
            modifier = Modifier
                .taid("x_icon")
                .align(Alignment.End)
                .singleClickable {
                    sheetController.closeSheet()
                },
            resId = R.drawable.ic_close_white
        )

        Spacer(modifier = Modifier.height(16.dp))

        TitleWithIcon(
            modifier = Modifier.taid("auto_convert_title"),
            text = "Auto convert is now active",
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            style = PrexTheme.typeScale.titleStrongS,
            information = R.drawable.ic_payments,
            informationTintColor = PrexTheme.fdsColor.contentAccentInfo,
        )

        Spacer(modifier = Modifier.height(16.dp))

        // A raw string keeps its blank lines as paragraph breaks, and its continuation lines start
        // at column zero so no indentation leaks into the text.
        Message(
            modifier = Modifier.taid("auto_convert_description"),
            text = """Your staked assets will automatically convert to USDT and will be invested in Flipster Earn after the Launchpool ends.

APR will be applied after conversion (may take a few minutes).

Note: Auto convert may be canceled if the 24-hours conversion limit is exceeded.""",
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.height(32.dp))

        // Done behaves the same as the close icon; no result is sent back to the caller.
        Button(
            modifier = Modifier
                .taid("auto_convert_done")
                .fillMaxWidth(),
            hierarchy = ButtonHierarchy.Secondary,
            colorSet = DefaultButtonColorSet.Neutral,
            size = ButtonSize.Large(false),
            onClick = {
                sheetController.closeSheet()
            }
        ) {
            PrexText(
                modifier = Modifier,
                text = "Done",
                color = PrexTheme.fdsColor.contentDefaultLevel1,
                textAlign = TextAlign.Center,
                style = PrexTheme.typeScale.titleStrongXS
            )
        }

        Spacer(modifier = Modifier.height(16.dp))
    }
}
