/*
 * Renders the instruction text for each page of a six-step onboarding sequence about placing
 * orders. MessageContainer takes a step index, picks one private step composable and hands it the
 * caller's modifier as that step's root modifier. Each step lays out fixed strings with PrexTheme
 * type styles and colours in one of three ways. Some show bullet rows over a thin vertical
 * connector line, some pair bold titles with regular descriptions, and one passes its lines to
 * BulletinBoard. Nothing is remembered between calls, so what is drawn depends only on step.
 */
package com.fenrolix.order.presentation.onboarding.v1

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.onboarding.Bullet
import com.fenrolix.order.presentation.onboarding.BulletinBoard

/**
 * The when has no else branch, so any step outside 0..5, such as -1 or 6, matches nothing and the
 * container emits no content at all. The default of 0 shows FirstStep. Size or padding set on
 * modifier is applied to the chosen step's outermost layout, not around it.
 */
@Composable
internal fun MessageContainer(
    modifier: Modifier = Modifier,
    step: Int = 0,
) {
    when (step) {
        0 -> {
            FirstStep(modifier = modifier)
        }

        1 -> {
            SecondStep(modifier = modifier)
        }

        2 -> {
            ThirdStep(modifier = modifier)
        }

        3 -> {
            FourthStep(modifier = modifier)
        }

        4 -> {
            FifthStep(modifier = modifier)
        }

        5 -> {
            SixthStep(modifier = modifier)
        }
    }
}

@Composable
private fun FirstStep(modifier: Modifier = Modifier) {
    // Both children are aligned to the top-left corner of the same Box. The line is declared
    // first, so the column and its bullets are drawn over it. The offset shifts the line by 10.5dp
    // on each axis but does not change its measured size, so the outer Box's size comes from the
    // column. The 1dp-wide line spans x 10.5dp to 11.5dp, centred on 11dp, and y 10.5dp to 79.5dp.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // The vertical line
        Box(
            modifier = Modifier
                .offset(10.5.dp, 10.5.dp)
                .width(1.dp)
                .height(69.dp)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.borderDefaultLevel3),
        )

        // Rows are 12dp apart. The connector's 69dp length is fixed and does not follow this
        // column's height. Adding a row, changing the spacing or having text wrap onto more lines
        // leaves the line at 69dp.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                // The bullet uses the same colour as the row's text, so both change together if
                // this colour token changes.
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)

                // maxLines of Int.MAX_VALUE lets a long instruction wrap onto as many lines as it
                // needs instead of being cut at PrexText's default limit.
                PrexText(
                    text = "Tap on settings icon",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)

                PrexText(
                    text = "Tap on “Position modes”",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)

                PrexText(
                    text = "Select the mode to optimize your trading approach",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
    }
}

@Composable
private fun SecondStep(modifier: Modifier = Modifier) {
    // Two title-and-description blocks are stacked with explicit Spacers, not spacedBy. There is
    // 2dp between a title and its description and 12dp between the two blocks.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The title uses the strong style and the stronger Level4 colour to set it apart from
            // the description. It passes no maxLines, so PrexText's default limit applies.
            PrexText(
                text = "Market Order",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = "Executes immediately at the current market price",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
            )
        }
        // This 12dp gap matches the row spacing used by the bullet steps, so block spacing looks
        // the same from page to page.
        Spacer(Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = "Trigger Order",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = "Executes a market order when the price reaches a specified number",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}

/**
 * Uses the same layout as SecondStep, with the same 2dp and 12dp gaps and the same styles, for the
 * two ways of sizing an order.
 */
@Composable
private fun ThirdStep(modifier: Modifier = Modifier) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = "Order by position size",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(Modifier.height(2.dp))
            PrexText(
                text = "Set the order using notional USDT value or token quantity",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
            )
        }
        Spacer(Modifier.height(12.dp))
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(
                text = "Order by margin",
                style = PrexTheme.typeScale.textStrongL,
                color = PrexTheme.fdsColor.contentDefaultLevel4,
            )
            Spacer(Modifier.height(2.dp))
            // The text describes the margin-times-leverage rule to the user. Nothing here computes
            // it.
            PrexText(
                text = "Specify the margin; notional value is calculated as Margin × Leverage",
                style = PrexTheme.typeScale.textRegularL,
                color = PrexTheme.fdsColor.contentDefaultLevel3,
                maxLines = Int.MAX_VALUE,
            )
        }
    }
}

/**
 * items is a vararg parameter, so the three strings are built into an array and spread with *. The
 * order of the array is the order passed to BulletinBoard.
 */
@Composable
private fun FourthStep(modifier: Modifier = Modifier) {
    BulletinBoard(
        modifier = modifier,
        items = *arrayOf(
            "Tap on leverage",
            "Adjust the leverage slider or enter the desired leverage",
            "Leverage increases position size without needing to increase your margin",
        ),
    )
}

@Composable
private fun FifthStep(modifier: Modifier) {
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        // This step has two rows, so the connector is shortened to 36dp from the 69dp used for
        // three rows. Its top still sits 10.5dp down and 10.5dp in, so it starts at the same spot
        // as in FirstStep.
        Box(
            modifier = Modifier
                .offset(10.5.dp, 10.5.dp)
                .width(1.dp)
                .height(36.dp)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.borderDefaultLevel3),
        )
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                PrexText(
                    text = "Turn on “Enable Stop Loss”",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                // This sentence is long and will usually wrap onto several lines. The connector's
                // fixed 36dp length does not grow with it.
                PrexText(
                    text = "You can use the slider to set a % loss, and the Stop Loss will trigger when your margin drops by that percentage.",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
    }
}

@Composable
private fun SixthStep(modifier: Modifier = Modifier) {
    // Uses the same structure as FirstStep: three bullet rows 12dp apart over a 69dp connector
    // line with the same offsets.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = modifier,
    ) {
        Box(
            modifier = Modifier
                .offset(10.5.dp, 10.5.dp)
                .width(1.dp)
                .height(69.dp)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.borderDefaultLevel3),
        )

        // If the number of rows here changes, the 69dp connector height above must be changed by
        // hand to match, because nothing links the two.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                PrexText(
                    text = "Tap on leverage selection",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                PrexText(
                    text = "Adjust your desired leverage",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top,
            ) {
                Bullet(PrexTheme.fdsColor.contentDefaultLevel3)
                // This is the last row, and the connector ends at 79.5dp from the top. Any text
                // added after it falls outside the drawn line.
                PrexText(
                    text = "Press confirm to complete the leverage adjustment",
                    style = PrexTheme.typeScale.textRegularL,
                    color = PrexTheme.fdsColor.contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE,
                )
            }
        }
    }
}
