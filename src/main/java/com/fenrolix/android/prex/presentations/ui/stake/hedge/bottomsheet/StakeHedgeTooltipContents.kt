/*
 * Builds the hedging explanation from top to bottom: a bold title, an illustration on a rounded
 * background, and a body paragraph with two highlighted phrases. The body is one AnnotatedString
 * whose base colour is level 3, and the highlighted runs override it with a level 4 strong style.
 * Vertical spacing comes from the image box's own padding plus an explicit Spacer.
 */
package com.fenrolix.android.prex.presentations.ui.stake.hedge.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun StakeHedgeTooltipContents(modifier: Modifier = Modifier) {
    Column(modifier = modifier) {
        // maxLines is Int.MAX_VALUE so the title wraps onto as many lines as it needs and is never
        // cut off.
        PrexText(
            text = "Hedge to protect staked assets against market drops!",
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.titleStrongS
        )
        DescriptionImageBox()
        // The gaps add up: the box's 16 dp vertical padding sits outside its background, so there
        // are 16 dp between the title and the grey area and 16 + 16 = 32 dp between that area and
        // the body text.
        Spacer(modifier = Modifier.height(16.dp))
        PrexText(
            string = buildAnnotatedString {
                append("If the market price drops, the value of your staked assets may decrease. ")
                // The strong M style is copied with the level 4 colour and turned into a
                // SpanStyle, so "Hedging" stands out from the level 3 base colour passed below.
                withStyle(
                    PrexTheme.typeScale.textStrongM
                        .copy(color = PrexTheme.fdsColor.contentDefaultLevel4)
                        .toSpanStyle()
                ) {
                    append("Hedging")
                }
                append(" is a strategy that allows you to set a ")
                withStyle(
                    PrexTheme.typeScale.textStrongM
                        .copy(color = PrexTheme.fdsColor.contentDefaultLevel4)
                        .toSpanStyle()
                ) {
                    append("short position (a strategy that profits when prices fall)")
                }
                // The two newlines leave a blank line, so the final sentence reads as its own
                // paragraph.
                append(" to make gains during price drops.\n\n")
                // These two appends make one sentence, so the leading space in the second string
                // is needed between "hedging" and "to".
                append("Keep earning rewards from staking, and use hedging")
                append(" to reduce potential losses when prices decline!")
            },
            modifier = Modifier.fillMaxWidth(),
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularM
        )
    }
}

@Composable
private fun DescriptionImageBox() {
    // Padding comes before background, so the 16 dp above and below stays outside the rounded grey
    // area. wrapContentSize lets the Box shrink to the image and centres it inside the full-width
    // background.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.dp)
            .background(
                color = PrexTheme.fdsColor.bgDefaultLevel2,
                shape = RoundedCornerShape(8.dp)
            )
            .wrapContentSize(),
        contentAlignment = Alignment.TopStart,
    ) {
        PrexIcon(
            painter = painterResource(R.drawable.img_png_stake_hedge)
        )
    }
}
