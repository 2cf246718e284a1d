/*
 * Builds the content of a bottom sheet that explains instant flip: a title, a sample card that
 * pairs a flip button with a close-position button, a description, an optional worked-example card
 * and a closing notice. The single flag showComboInfo drives three parts of it: the comboCount
 * given to the sample flip button, whether the combo restriction text is added to the description,
 * and whether the example card is shown. ExampleText lays out each titled paragraph of that
 * example card. The only state is one remembered value, so the sheet recomposes from the flag
 * alone.
 */
package com.fenrolix.android.prex.presentations.ui.instantFlip

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R as CoreR
import com.fenrolix.android.prex.presentations.ui.position.components.ClosePositionButton
import com.fenrolix.android.prex.presentations.ui.position.components.InstantFlipButton
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * Children appear in the order written, 16dp apart from the sheet's spacedBy arrangement, inside
 * 16dp horizontal and 32dp vertical padding.
 */
@Composable
fun InstantFlipInfoSheet(showComboInfo: Boolean) {
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 32.dp),
        vertical = Arrangement.spacedBy(16.dp),
    ) {
        PrexText(
            text = stringResource(CoreR.string.Position_flip_r250401_Instant_flip),
            modifier = Modifier.taid("instant_flip_info_title"),
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongM
        )


        /**
         * Sample position card with the flip and close buttons
         */
        PrexCard(
            modifier = Modifier
                .fillMaxWidth(),
            backgroundColor = PrexTheme.color.neutral7,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(horizontal = 16.dp, vertical = 12.dp),
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // Keyed on showComboInfo, so the value is recomputed only when the flag changes.
                // True gives 2 and false gives 0, and that number goes to the flip button as
                // comboCount.
                val numberOfLines = remember(showComboInfo) { if (showComboInfo) 2 else 0 }
                // Both buttons take weight 1f, so they split the row width equally after the 8dp
                // gap.
                InstantFlipButton(
                    modifier = Modifier.weight(1f),
                    positionSide = stringResource(CoreR.string.Assets_r250401_Flip_to_long),
                    comboCount = numberOfLines,
                )
                ClosePositionButton(
                    modifier = Modifier.weight(1f),
                )
            }
        }


        // With showComboInfo true, the description stands alone. With it false, the combo mode
        // restriction string is added after a blank line, which gives one text block with two
        // paragraphs. Passing Int.MAX_VALUE as maxLines lets either form run to any length.
        PrexText(
            text = if (showComboInfo) {
                stringResource(CoreR.string.Position_flip_r250401_Instant_flip_info_description)
            } else {
                stringResource(CoreR.string.Position_flip_r250401_Instant_flip_info_description) + "" +
                        "\n\n${stringResource(CoreR.string.Position_flip_r250401_Flip_combo_mode_restriction)}"
            },
            modifier = Modifier
                .taid("instant_flip_info_description_no_1"),
            color = PrexTheme.color.neutral2,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularL
        )

        // The example card is composed only when showComboInfo is true. Otherwise the sheet goes
        // straight from the description to the notice.
        if (showComboInfo) {

            /**
             * Example card
             */
            PrexCard(
                modifier = Modifier.wrapContentHeight(),
                backgroundColor = PrexTheme.color.neutral6,
                shape = RoundedCornerShape(8.dp),
                contentPadding = PaddingValues(horizontal = 8.dp, vertical = 16.dp),
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                     verticalArrangement = Arrangement.spacedBy(8.dp)
                ) {
                    PrexText(
                        text = stringResource(CoreR.string.Position_flip_r250401_Instant_flip_info_example),
                        color = PrexTheme.color.neutral2,
                        style = PrexTheme.typeScale.textStrongS
                    )

                    // In these literals, \$USDT is escaped because $USDT would otherwise be read
                    // as a template for a USDT identifier. $100, $1,000 and $50 need no escape
                    // because a template name cannot begin with a digit.
                    ExampleText(
                        title = "Overview",
                        description = "You are holding a position with a 5% acceptable liquidation range with \$USDT as collateral."
                    )
                    ExampleText(
                        title = "Example",
                        description = "You are holding a $100 position with a 5% liquidation-toleration threshold in \$USDT." +
                                "\nYou can flip to a new position by preserving your liquidation-toleration threshold from the 2,500 remaining \$USDT collateral."
                    )

                    ExampleText(
                        title = "Result",
                        description = "(Side) Open a new position by only flipping the $1,000 notional value (= $50), without closing the original $100 position."
                    )

                    ExampleText(
                        title = "Balance limit",
                        description = "You can flip only if the resulting symbol position does not exceed the leverage limit."
                    )
                }

            }
        }


        // fillMaxWidth gives the text the full sheet width, so TextAlign.Center centres the notice
        // across the sheet rather than within its own wrapped width.
        PrexText(
            modifier = Modifier
                .fillMaxWidth()
                .taid("instant_flip_info_description_no_3"),
            text = stringResource(CoreR.string.Position_flip_r250401_Instant_filp_free_notice),
            color = PrexTheme.color.secondaryYellow,
            style = PrexTheme.typeScale.textRegularS,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
    }
}

/**
 * One titled paragraph of the example card: the title above its description, both wrapping freely.
 */
@Composable
private fun ExampleText(title: String, description: String) {
    // Title and description are stacked 4dp apart, which is tighter than the 8dp the example
    // card's Column puts between ExampleText blocks.
    Column(
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        PrexText(
            text = title,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongS,
        )
        PrexText(
            text = description,
            color = PrexTheme.color.neutral2,
            style = PrexTheme.typeScale.textRegularS,
            maxLines = Int.MAX_VALUE,
        )
    }
}
