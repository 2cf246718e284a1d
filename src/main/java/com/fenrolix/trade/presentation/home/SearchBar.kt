/*
 * Builds a search hint from a trade home page and draws a pill-shaped search placeholder showing a
 * given hint next to a search icon. searchHint() picks the text: under spot-only regulation it
 * returns a fixed label, otherwise it counts the symbols in both maps. SearchBar keeps no input
 * state and only displays the guide string it receives.
 */
package com.fenrolix.trade.presentation.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.trade.entities.TradeHomePageVO

fun TradeHomePageVO.searchHint() = if (regulationVO.regulationStatus.isSpotOnlyRegulation()) {
    "Search tokens"
} else {
    // The count adds the two map sizes, so 40 perpetual entries and 60 spot entries give "Search
    // 100 symbols"; a key present in both maps is counted once per map.
    val size = this.pSwapMap.size + this.spotMap.size
    "Search $size symbols"
}

@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    guide: String,
) {
    PrexCard(
        modifier = modifier,
        backgroundColor = PrexTheme.fdsColor.bgDefaultLevel1,
        shape = RoundedCornerShape(50),
        contentPadding = PaddingValues(vertical = 6.dp, horizontal = 16.dp),
        contentAlignment = Alignment.Center
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            PrexIcon(
                modifier = Modifier.size(18.dp).taid("search_icon"),
                resId = R.drawable.search_icon,
                tint = PrexTheme.fdsColor.contentDefaultLevel5
            )
            // The hint is held to one line and ends in an ellipsis when it doesn't fit. Any tap
            // handling has to come through the modifier the caller passes to the card.
            PrexText(
                text = guide,
                modifier = Modifier.taid("text_field"),
                color = PrexTheme.fdsColor.contentInteractionDisabled,
                style = PrexTheme.typeScale.textRegularL,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}
