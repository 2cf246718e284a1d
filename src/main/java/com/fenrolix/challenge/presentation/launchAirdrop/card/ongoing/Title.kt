/*
 * Renders the airdrop card's title: a white headline with a tappable info icon inside the text,
 * then a purple line that names the listing. title builds an AnnotatedString that reserves a slot
 * under InfoIconId. inlineContent maps that same id to the icon composable, so PrexText draws the
 * icon in that slot.
 */
package com.fenrolix.challenge.presentation.launchAirdrop.card.ongoing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Links the slot appended in title to the entry in inlineContent. If the two ids differed, the
 * icon would have no content to draw.
 */
private const val InfoIconId = "infoIcon"
@Composable
internal fun Title(
    modifier: Modifier = Modifier,
    name: String,
    onClickInfoIcon: () -> Unit,
) {
    // The headline string and the inline map are each remembered, so they are rebuilt only when
    // the theme style or the callback changes.
    val text = title()
    val annotatedStringMap = inlineContent(
        onClickInfoIcon = onClickInfoIcon,
    )

    val description = remember(name) {
        "at the launch of $name new listing"
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        PrexText(
            string = text,
            modifier = Modifier.fillMaxWidth(),
            inlineContent = annotatedStringMap,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )

        Spacer(modifier = Modifier.height(4.dp))

        PrexText(
            text = description,
            color = Color(0xFFCB00FF),
            style = PrexTheme.typeScale.textStrongS,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
    }
}

@Composable
@Suppress("CyclomaticComplexMethod")
private fun title(): AnnotatedString = PrexTheme.typeScale.titleStrongS
    .toSpanStyle()
    .copy(
        color = PrexTheme.color.white,
    )
    .let { spanStyle ->
        remember(spanStyle) {
            buildAnnotatedString {
                withStyle(
                    style = spanStyle,
                ) {
                    append("Claim as many chips to get a larger Airdrop")
                }

                // The slot goes after the sentence, so the icon trails the last word.
                // alternateText is shown when no content matches the id, and accessibility
                // services use it to describe the icon.
                appendInlineContent(
                    id = InfoIconId,
                    alternateText = "[icon]",
                )
            }
        }
    }

@Composable
@Suppress("CyclomaticComplexMethod")
private fun inlineContent(
    onClickInfoIcon: () -> Unit,
): Map<String, InlineTextContent> = remember(onClickInfoIcon) {
    // The slot is sized in sp, 24 by 24, so it scales with the user's font size and stays
    // vertically centered on its text line.
    val size = 24.sp
    val placeholder = Placeholder(width = size, height = size, placeholderVerticalAlign = PlaceholderVerticalAlign.Center)
    mapOf(
        InfoIconId to InlineTextContent(
            placeholder = placeholder,
        ) {
            // The map is keyed on onClickInfoIcon, so a caller that passes a new lambda instance
            // on each recomposition causes the map and this icon content to be rebuilt.
            PrexIcon(
                modifier = Modifier.singleClickable(onClickInfoIcon),
                resId = R.drawable.ic_new_info,
            )
        },
    )
}
