/*
 * Renders the instruction body for each step of an onboarding flow. MessageContainer chooses one
 * of three private composables by step index and passes the caller's modifier through to it. The
 * first step lists three bulleted instructions over a thin vertical line and embeds an inline text
 * button wired to onClick. The second step shows two titled descriptions of order-entry modes. The
 * third step hands three strings to BulletinBoard. Colors and type styles are read from PrexTheme
 * each time a step composes, so they follow the current theme.
 */
package com.fenrolix.order.presentation.onboarding.v2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.textButton.TextButton
import com.fenrolix.library.fds.parts.textButton.TextButtonHierarchy
import com.fenrolix.library.fds.parts.textButton.TextButtonSize
import com.fenrolix.order.presentation.onboarding.Bullet
import com.fenrolix.order.presentation.onboarding.BulletinBoard

@Composable
internal fun MessageContainer(
    modifier: Modifier = Modifier,
    step: Int,
    onClick: () -> Unit,
) {
    // Only 0, 1 and 2 render anything; any other value, including a negative one, composes
    // nothing. onClick reaches only the first step, so the other steps show no button.
    when (step) {
        0 -> FirstStep(modifier, onClick)
        1 -> SecondStep(modifier)
        2 -> ThirdStep(modifier)
        else -> {}
    }
}

@Composable
private fun FirstStep(
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    val textStyle = PrexTheme.typeScale.textRegularL
    val contentDefaultLevel3 = PrexTheme.fdsColor.contentDefaultLevel3
    val borderDefaultLevel3 = PrexTheme.fdsColor.borderDefaultLevel3


    // Box stacks its children in order, so the line in the first child is drawn first and the
    // bullet column paints on top of it. The line's 10.5dp offset places it behind the bullets.
    Box(modifier) {
        // Vertical guide line drawn behind the bullets
        Box(
            Modifier.offset(
                x = 10.5.dp,
                y = 10.5.dp,
            ).width(1.dp).height(69.dp).fillMaxHeight().background(color = borderDefaultLevel3)
        )

        // The rows are spaced 12dp apart. Each row puts 8dp between the bullet and its text and
        // aligns them to the top, so the bullet stays level with the first line when the text
        // wraps.
        Column(
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Bullet(contentDefaultLevel3)
                // Setting maxLines to Int.MAX_VALUE lets a long instruction wrap to as many lines
                // as it needs instead of being cut off.
                PrexText(
                    text = "Tap on settings icon",
                    style = textStyle,
                    color = contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE
                )
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Bullet(contentDefaultLevel3)
                // The nested row centers the "Tap on" label vertically against the taller button,
                // with 2dp between them.
                Row(
                    horizontalArrangement = Arrangement.spacedBy(2.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // The 2dp bottom padding makes the label's box 2dp taller, so centering raises
                    // the visible text by about 1dp relative to the button.
                    PrexText(
                        modifier = Modifier.padding(bottom = 2.dp),
                        text = "Tap on",
                        style = textStyle,
                        color = contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE
                    )
                    // This is the only interactive element in the file; tapping it invokes the
                    // onClick passed to MessageContainer.
                    TextButton(
                        onClick = onClick,
                        hierarchy = TextButtonHierarchy.Primary,
                        size = TextButtonSize.Large
                    ) {
                        PrexText("Settings", style = PrexTheme.typeScale.textStrongM)
                    }
                }
            }

            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                Bullet(contentDefaultLevel3)
                PrexText(
                    text = "Select the mode to optimize your trading approach",
                    style = textStyle,
                    color = contentDefaultLevel3,
                    maxLines = Int.MAX_VALUE
                )
            }
        }

    }
}

@Composable
private fun SecondStep(
    modifier: Modifier = Modifier,
) {
    // Titles use level 4 with the strong style and descriptions use level 3 with the regular
    // style, so each heading reads differently from the text under it.
    val contentDefaultLevel4 = PrexTheme.fdsColor.contentDefaultLevel4
    val contentDefaultLevel3 = PrexTheme.fdsColor.contentDefaultLevel3

    val textStyle = PrexTheme.typeScale.textStrongL
    val textStyle2 = PrexTheme.typeScale.textRegularL

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(text = "Order by position size", style = textStyle, color = contentDefaultLevel4)
            // There is 2dp between a title and its description and 12dp between the two groups.
            Spacer(modifier = Modifier.height(2.dp))
            PrexText(
                text = "Set the order using notional USDT value or token quantity",
                style = textStyle2,
                color = contentDefaultLevel3,
                maxLines = Int.MAX_VALUE
            )
        }

        Spacer(modifier = Modifier.height(12.dp))

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            PrexText(text = "Order by margin", style = textStyle, color = contentDefaultLevel4)
            Spacer(modifier = Modifier.height(2.dp))
            PrexText(
                text = "Specify the margin; notional value is calculated as Margin × Leverage",
                style = textStyle2,
                color = contentDefaultLevel3,
                maxLines = Int.MAX_VALUE
            )
        }
    }
}

@Composable
private fun ThirdStep(
    modifier: Modifier = Modifier,
) {
    // The spread operator passes each string as a separate vararg element, in the order shown.
    BulletinBoard(
        modifier = modifier,
        items = *arrayOf(
            "Tap on leverage selection",
            "Adjust your desired leverage",
            "Press confirm to complete the leverage adjustment"
        )
    )
}
