/*
 * Maps an OrderVO to the IntroRO that the Intro composable renders, then draws a fixed heading
 * above the intro text. Intro reads only IntroRO and never OrderVO, so the preview can supply
 * IntroRO.preview alone.
 */
package com.fenrolix.order.presentation.form

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.entities.order.OrderVO
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * The intro string is passed through unchanged, with no trimming or empty check, so an empty intro
 * still gives an IntroRO.
 */
fun OrderVO.introRO(): IntroRO {
    return IntroRO(
        content = marketStats.intro
    )
}

@Composable
fun Intro(
    modifier: Modifier = Modifier,
    ro: IntroRO
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Intro",
            style = PrexTheme.typeScale.titleStrongXS,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(modifier = Modifier.height(8.dp))
        // maxLines = Int.MAX_VALUE in effect removes any line limit, so a long intro wraps over as
        // many lines as it needs.
        PrexText(
            text = ro.content,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            maxLines = Int.MAX_VALUE
        )
    }
}

@Composable
private fun IntroPreview() {
    Intro(ro = IntroRO.preview)
}
