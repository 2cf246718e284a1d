/*
 * Renders a screen for a failed email confirmation: a caution icon, a title, an explanatory
 * message and a full-width retry button. It keeps no state of its own and only passes user actions
 * to the caller, the system back gesture through onBack and the button tap through onRetry. Its
 * vertical layout depends on the caller's modifier giving the column a bounded height.
 */
package com.fenrolix.auth.presentation.emailConfirmation

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R

@Composable
fun EmailConfirmationError(
    modifier: Modifier = Modifier,
    onBack: () -> Unit,
    onRetry: () -> Unit,
) {
    // While this screen is in composition, the system back gesture is handled here and routed to
    // onBack instead of the default back behaviour.
    BackHandler {
        onBack()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This spacer and the one at 62 split the leftover height equally, so the icon and texts
        // sit in the free space and the button is pushed to the bottom.
        Spacer(Modifier.weight(1f))
        PrexIcon(
            modifier = Modifier.size(56.dp),
            resId = R.drawable.caution_circle_icon,
            tint = PrexTheme.fdsColor.contentStateNegative,
        )
        Spacer(Modifier.height(24.dp))
        PrexText(
            text = "Email verification error",
            style = PrexTheme.typeScale.titleStrongS,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
        )
        Spacer(Modifier.height(16.dp))
        // Setting maxLines to Int.MAX_VALUE lets the message wrap onto as many lines as it needs.
        PrexText(
            text = "Your verification link is no longer valid. Please try again or contact our customer support for more details.",
            color = PrexTheme.fdsColor.contentDefaultLevel3,
            style = PrexTheme.typeScale.textRegularL,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
        )
        // This fixed gap keeps the button apart from the message even when the weighted spacers
        // get no height.
        Spacer(Modifier.height(56.dp))
        Spacer(Modifier.weight(1f))
        // The first argument of outlinedButtonColors is the container color, so the button is
        // filled blue behind the white label.
        Button(
            onClick = singleClickable(onRetry),
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            colors = ButtonDefaults.outlinedButtonColors(PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(24.dp, 16.dp),
        ) {
            PrexText(
                text = "Try again",
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.textStrongM,
            )
        }
    }
}
