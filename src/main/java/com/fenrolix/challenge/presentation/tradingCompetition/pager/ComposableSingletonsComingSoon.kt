/*
 * Builds one fixed composable lambda that draws a placeholder card for a trading-competition slot
 * with no scheduled event. The lambda runs inside a caller's Box and stacks three parts: a date
 * badge at the top, an icon that fills the leftover height, and a centred title over a two-line
 * subtitle. It takes no parameters, so every use shows the same text, colours and sizes.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.pager

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.challenge.presentation.tradingCompetition.card.challengeCardDescriptionNo1Taid
import com.fenrolix.challenge.presentation.tradingCompetition.card.challengeCardDescriptionNo2Taid
import com.fenrolix.challenge.presentation.tradingCompetition.card.challengeCardImage02Taid
import com.fenrolix.challenge.presentation.tradingCompetition.card.challengeCardValue01Taid
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme
import com.android.fenrolix.core.presentation.R

/**
 * Being an object, the lambda below is created once and the same instance is handed to every
 * caller.
 */
internal object ComposableSingletonsComingSoon {
    /**
     * The BoxScope receiver means the lambda can only be invoked inside a Box content block; none
     * of its own children use BoxScope members.
     */
    val lambda1: @Composable BoxScope.() -> Unit = {
        Column(
            modifier = Modifier.fillMaxSize().clip(RoundedCornerShape(8.dp)).padding(16.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            PrexTextBadge(
                Modifier.challengeCardValue01Taid(),
                text = "Date TBD",
                textColor = PrexTheme.color.white,
                backgroundColor = PrexTheme.color.white.copy(alpha = 0.2f),
                border = BorderStroke(width = 1.dp, color = Color.Transparent),
                contentPadding = PaddingValues(horizontal = 10.dp, vertical = 4.dp)
            )
            // weight(1f) gives this Box all height left after the badge and the bottom column, so
            // the icon sits centred in that gap and the outer Center arrangement has no free space
            // left to spread.
            Box(modifier = Modifier.fillMaxWidth().weight(1.0f), contentAlignment = Alignment.Center) {
                PrexIcon(
                    Modifier.size(46.dp).challengeCardImage02Taid(),
                    resId = R.drawable.ic_flipster_symbol_86
                )
            }
            Column(
                modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrexText(
                    text = "Coming soon",
                    modifier = Modifier.challengeCardDescriptionNo1Taid(),
                    color = PrexTheme.color.white,
                    style = PrexTheme.typeScale.titleStrongM
                )
                Spacer(modifier = Modifier.height(16.dp))
                // maxLines is unbounded so both lines split by the explicit newline are shown,
                // centred, rather than cut to one.
                PrexText(
                    text = "Stay tuned\nfor the next event",
                    modifier = Modifier.challengeCardDescriptionNo2Taid(),
                    color = PrexTheme.color.neutral3,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularM
                )
            }
        }
    }
}
