/*
 * Shows a placeholder for an empty order history: a rounded, neutral-colored card holding
 * caller-supplied text, followed by a fixed gap.
 */
package com.fenrolix.android.prex.presentations.ui.order.form.widget

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexCard
import com.fenrolix.core.theme.PrexTheme

@Composable
fun EmptyOrderHistoryItem(
    modifier: Modifier = Modifier,
    text: @Composable BoxScope.() -> Unit
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The caller's modifier goes to the card, not the Column, so sizing passed in does not
        // affect the trailing spacer.
        PrexCard(
            modifier = modifier,
            backgroundColor = PrexTheme.color.neutral7,
            shape = RoundedCornerShape(8.dp),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
            content = text
        )
        // The Column always ends with this 12dp gap, including after the last item in a stack.
        Spacer(modifier = Modifier.height(12.dp))
    }
}
