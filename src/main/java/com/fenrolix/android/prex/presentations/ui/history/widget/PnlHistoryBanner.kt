/*
 * Renders a tappable banner: a rounded card holding a 32 dp icon beside a column with a message
 * and an underlined, accent-coloured link label. Callers supply the drawable id, both strings and
 * one click callback, which covers the whole card. A private preview stacks two banners with
 * sample content.
 */
package com.fenrolix.android.prex.presentations.ui.history.widget

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.underline
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Stateless: all content comes from the parameters, and vectorResourceId must be a drawable
 * resource per its annotation.
 */
@Composable
fun PnlHistoryBanner(
    @DrawableRes vectorResourceId: Int,
    text: String,
    link: String,
    onClick: () -> Unit
) {
    // The click modifier sits on the card itself, so the link label has no handler of its own and
    // a tap anywhere in the padded card reaches onClick.
    PrexCard(
        modifier = Modifier.singleClickable(onClick),
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(8.dp),
        contentPadding = PaddingValues(horizontal = 16.dp, vertical = 20.dp)
    ) {
        // Vertical centring keeps the icon level with the middle of the column when the message
        // wraps.
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
            PrexIcon(
                modifier = Modifier.size(32.dp),
                resId = vectorResourceId
            )
            // Weight 1f gives the column all width left after the 32 dp icon and 16 dp gap, so
            // long text wraps or ellipsizes inside the card.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // With maxLines at Int.MAX_VALUE the message wraps to as many lines as it needs.
                PrexText(
                    text = text,
                    color = PrexTheme.fdsColor.contentDefaultLevel4,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textStrongL
                )
                // The link is kept to one line and ellipsized; its underline shares the text
                // colour.
                PrexText(
                    text = link,
                    modifier = Modifier.underline(
                        verticalOffset = (-0.8).dp,
                        strokeWidth = 1.2.dp,
                        color = PrexTheme.fdsColor.contentAccentInfo
                    ),
                    maxLines = 1,
                    color = PrexTheme.fdsColor.contentAccentInfo,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    style = PrexTheme.typeScale.textStrongL
                )
            }
        }
    }
}

/**
 * Preview only, with empty click lambdas.
 */
@Composable
private fun PnlHistoryBannerPreview() {
    Column(
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PnlHistoryBanner(
            vectorResourceId = com.fenrolix.android.prex.R.drawable.ic_icon_pnl_history,
            text = "Your trading journey at a glance uncover every strategic move",
            link = "See position history",
        ) {

        }
        PnlHistoryBanner(
            vectorResourceId = com.fenrolix.android.prex.R.drawable.ic_pnlhistory_tooltip_chart,
            text = "Track your profit streams insights that empower your trading",
            link = "See P&L history",
        ) {

        }
    }
}
