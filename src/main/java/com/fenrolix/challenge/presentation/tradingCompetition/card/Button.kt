/*
 * Draws a competition card's outlined action button. Its fill, border, label and label color are
 * each picked from one DisplayStatus by four private when-lookups. The three color lookups are
 * composable because they read PrexTheme; the label lookup is plain. Every lookup ends in an else
 * branch, so statuses not named fall back to neutral styling.
 */
package com.fenrolix.challenge.presentation.tradingCompetition.card

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun RegisterButton(
    modifier: Modifier = Modifier,
    displayStatus: DisplayStatus,
    onClick: () -> Unit
) {
    OutlinedButton(
        modifier = modifier,
        colors = ButtonDefaults.outlinedButtonColors(
            containerColor = getBackgroundColor(displayStatus)
        ),
        border = BorderStroke(
            width = 1.dp,
            color = getStrokeColor(displayStatus)
        ),
        shape = RoundedCornerShape(6.dp),
        onClick = onClick.singleClickable()
    ) {
        PrexText(
            text = getText(displayStatus),
            style = PrexTheme.typeScale.textStrongS,
            color = getTextColor(displayStatus)
        )
    }
}

/**
 * Open gets a solid primaryBlue fill; Ongoing and Closed have a transparent fill, so whatever lies
 * behind the button shows through.
 */
@Composable
private fun getBackgroundColor(displayStatus: DisplayStatus): Color {
    return when (displayStatus) {
        DisplayStatus.Open -> PrexTheme.color.primaryBlue
        DisplayStatus.Ongoing, DisplayStatus.Closed -> Color.Transparent
        else -> PrexTheme.color.neutral4
    }
}

/**
 * For Open the border matches the fill; Ongoing and Closed get a white outline, which is what
 * stays visible around their transparent fill.
 */
@Composable
private fun getStrokeColor(displayStatus: DisplayStatus): Color {
    return when (displayStatus) {
        DisplayStatus.Open -> PrexTheme.color.primaryBlue
        DisplayStatus.Ongoing, DisplayStatus.Closed -> PrexTheme.color.white
        else -> PrexTheme.color.neutral4
    }
}

/**
 * White text for the three active states. Any other status, for example RegisteredNotOngoing, gets
 * neutral3 text over a neutral4 fill and border.
 */
@Composable
private fun getTextColor(displayStatus: DisplayStatus): Color {
    return when (displayStatus) {
        DisplayStatus.Open, DisplayStatus.Ongoing, DisplayStatus.Closed -> PrexTheme.color.white
        else -> PrexTheme.color.neutral3
    }
}

/**
 * RegisteredNotOngoing has its own label here but no case in the color lookups, so it is drawn
 * with the neutral else colors; the else label repeats Open's.
 */
private fun getText(displayStatus: DisplayStatus): String {
    return when (displayStatus) {
        DisplayStatus.Open -> "Register now"
        DisplayStatus.Ongoing -> "View my rank"
        DisplayStatus.Closed -> "See results"
        DisplayStatus.RegisteredNotOngoing -> "Registered"
        else -> "Register now"
    }
}
