/*
 * Extension lambda returning its receiver with a 1dp border, 8dp rounded corners and the PrexTheme
 * contentDefaultLevel3 colour; being @Composable, it can only be applied during composition.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.border
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.core.theme.PrexTheme

internal val AchievementInfoBoxBorder: @Composable Modifier.() -> Modifier = {
    this
        .border(
            width = 1.dp,
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            shape = RoundedCornerShape(size = 8.dp)
        )
}
