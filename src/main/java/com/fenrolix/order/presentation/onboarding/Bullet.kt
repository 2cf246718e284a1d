/*
 * Draws a vertical list of text lines, each led by a small round dot, with a thin rule running
 * behind the dots. BulletinBoard draws the rule first and the rows after it in one Box, so the
 * dots paint over it; Bullet gives the 22dp dot cell whose center the rule's offset lines up with.
 */
package com.fenrolix.order.presentation.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

/**
 * Because items follows a defaulted modifier, a bare string would bind to modifier, so callers
 * pass a Modifier first or items by name with a spread array.
 */
@Composable
fun BulletinBoard(
    modifier: Modifier = Modifier,
    vararg items: String,
) {
    Box(modifier = modifier) {
        // A 10.5dp offset plus 1dp width centers the rule on x = 11dp, the middle of the 22dp
        // Bullet cell; its height stays 90dp whatever the item count, even with no items.
        Box(
            modifier = Modifier
                .offset(10.5.dp, 10.5.dp)
                .width(1.dp)
                .height(90.dp)
                .fillMaxHeight()
                .background(PrexTheme.fdsColor.borderDefaultLevel3),
        )
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            items.forEach {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                    verticalAlignment = Alignment.Top,
                ) {
                    Bullet(
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                    )
                    PrexText(
                        text = it,
                        color = PrexTheme.fdsColor.contentDefaultLevel3,
                        maxLines = Int.MAX_VALUE,
                        style = PrexTheme.typeScale.textRegularL,
                    )
                }
            }
        }
    }
}

@Composable
fun Bullet(
    color: Color,
) {
    // Subtracting 8dp padding per side from 22dp leaves exactly 6dp for the dot, placing its
    // center 11dp from the top and left.
    Box(
        modifier = Modifier.size(22.dp).padding(8.dp),
        contentAlignment = Alignment.Center,
    ) {
        Box(
            modifier = Modifier
                .background(color, CircleShape)
                .size(6.dp),
        ) {}
    }
}
