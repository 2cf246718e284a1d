/*
 * Draws a bottom-sheet nudge telling the user how much more they could have earned with VIP. It
 * stacks a close icon, a graphic, three lines of text around a caller-supplied amount, and a
 * full-width button. The composable keeps no state of its own: closing goes to onClickClose and
 * the button goes to onClickLearnMore, so the caller decides what each action does.
 */
package com.fenrolix.android.prex.presentations.ui.nudge

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.CommonBottomSheetView
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.VIPMissedBenefitAmount
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun MissedVIPBenefitNudge(
    missedVipBenefitAmount: String,
    onClickClose: () -> Unit,
    onClickLearnMore: () -> Unit,
) {
    // Bottom padding is twice the other sides (32dp against 16dp), and children are centred
    // horizontally unless they set their own alignment, as the close icon does.
    CommonBottomSheetView(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 32.dp)
            ,
        horizontal = Alignment.CenterHorizontally,
    ) {
        // Aligned to the end edge, apart from the centred content below, and tapping it calls
        // onClickClose.
        PrexIcon(
            resId = R.drawable.ic_close_white,
            modifier = Modifier
                .align(Alignment.End)
                .singleClickable(onClick = onClickClose)
        )

        // The graphic also dismisses the nudge when tapped
        PrexIcon(
            painter = painterResource(com.android.fenrolix.core.presentation.R.drawable.img_usdt_graphic_flipster_png),
            modifier = Modifier
                .singleClickable(onClick = onClickClose)
        )

        // Works out to a 12dp gap between the graphic and the headline.
        Spacer(Modifier.height(16.dp - 4.dp))

        // Setting maxLines to Int.MAX_VALUE lets this and the two lines below wrap instead of
        // being cut off.
        PrexText(
            text = "You could’ve earned",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            maxLines = Int.MAX_VALUE,
        )

        // The amount is shown exactly as passed, so the caller must format it first. Its style is
        // the larger titleStrongL with the VIPMissedBenefitAmount brush applied.
        PrexText(
            text = missedVipBenefitAmount,
            style = PrexTheme.typeScale.titleStrongL.copy(brush = VIPMissedBenefitAmount),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
        )


        PrexText(
            text = "more with VIP",
            style = PrexTheme.typeScale.titleStrongM,
            color = PrexTheme.fdsColor.contentDefaultLevel5,
            maxLines = Int.MAX_VALUE,
        )

        // Works out to 24dp above the button.
        Spacer(Modifier.height(32.dp - 8.dp))

        // onClickLearnMore is wrapped with singleClickable() before being passed to the button.
        // The padding gives 24dp horizontally and 16dp vertically inside it.
        Button(
            onClick = onClickLearnMore.singleClickable(),
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.primaryBlue),
            contentPadding = PaddingValues(24.dp, 16.dp),
        ) {
            PrexText(text = "Learn more")
        }

    }
}
