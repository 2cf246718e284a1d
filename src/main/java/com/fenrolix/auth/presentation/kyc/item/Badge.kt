/*
 * Draws a pill-shaped badge that shows a KYC level's label, styled by that level's status. The
 * three private colour getters are composable because they read theme colours. Each one treats
 * COMPLETED as its only special case: a filled primary blue badge with neutral1 text and no
 * visible border. Every other status gets a transparent fill with a neutral3 outline and neutral3
 * text.
 */
package com.fenrolix.auth.presentation.kyc.item

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.entities.auth.kyc.KYCLevel
import com.fenrolix.android.entities.auth.kyc.KYCLevelStatus
import com.fenrolix.core.component.PrexTextBadge
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun Badge(level: KYCLevel, status: KYCLevelStatus) {
    // RoundedCornerShape(50) is a percentage, so the corners are fully rounded into a pill.
    PrexTextBadge(
        text = level.badgeText,
        backgroundColor = status.badgeBackgroundColor,
        border = BorderStroke(1.dp, status.badgeStrokeColor),
        textColor = status.badgeContentColor,
        shape = RoundedCornerShape(50),
        contentPadding = PaddingValues(horizontal = 8.dp, vertical = 4.dp)
    )
}

private val KYCLevelStatus.badgeBackgroundColor: Color
    @Composable get() = when (this) {
        KYCLevelStatus.COMPLETED -> PrexTheme.color.primaryBlue
        else -> Color.Transparent
    }

/**
 * The 1dp border is always drawn, and COMPLETED hides it by making its colour transparent.
 */
private val KYCLevelStatus.badgeStrokeColor: Color
    @Composable get() = when (this) {
        KYCLevelStatus.COMPLETED -> Color.Transparent
        else -> PrexTheme.color.neutral3
    }

private val KYCLevelStatus.badgeContentColor: Color
    @Composable get() = when (this) {
        KYCLevelStatus.COMPLETED -> PrexTheme.color.neutral1
        else -> PrexTheme.color.neutral3
    }

// Level label without dots, e.g. for a compact badge
private val KYCLevel.badgeText: String
    get() = this.presentString.replace(".", "")
