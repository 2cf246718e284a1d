/*
 * Shows a screen for closing the user's account. CloseAccountPage collects the view object from
 * the view model in a lifecycle-aware way and reports each start of the page to the user action
 * handler. It also places a scaffold whose back arrow calls navigateUp. CloseAccountContent builds
 * a scrollable column with a heading, a rounded box of bullet rows from CloseAccountContentText, a
 * note about the remaining balance, and CloseButton at the end. Each tap goes only to the action
 * handler, and the only state these composables keep themselves is the scroll position.
 */
package com.fenrolix.android.prex.presentations.ui.my.closeAccount

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Button
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.auth.closeAccount.CloseAccountVO
import com.fenrolix.android.prex.presentations.ui.my.CloseAccountPageUserAction
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun CloseAccountPage(
    viewModel: CloseAccountViewModel
) {
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and a new
    // value recomposes the page.
    val vo by viewModel.closeAccountVO.collectAsStateWithLifecycle()
    val action = viewModel.closeAccountPageUserAction

    // ON_START fires on first display and again on each return to the foreground or back to this
    // screen, so onPageStarted can run many times per visit.
    LifecycleEventEffect(Lifecycle.Event.ON_START) {
        action.onPageStarted()
    }

    PrexScaffold(
        topBar = {
            PrexAppBar(
                navigation = PrexAppBarNavigation.Back {
                    // The back action goes through the view model, not straight to a navigation
                    // controller.
                    viewModel.navigateUp()
                },
                title = {
                    PrexText(
                        text = "Close account",
                        style = PrexTheme.typeScale.textStrongL
                    )
                }
            )
        }
    ) { padding ->
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp, 16.dp, 16.dp, 24.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // The content sits top-start inside a box inset by 16dp on the start, top and end
            // sides and by 24dp at the bottom.
            CloseAccountContent(
                vo = vo,
                action = action
            )
        }
    }

}

@Composable
fun CloseAccountContent(
    vo: CloseAccountVO?,
    action: CloseAccountPageUserAction
) {
    // With reverseScrolling set, scroll position 0 is the bottom of the content, so overflowing
    // content first shows its end, where the button is. imePadding after the scroll modifier adds
    // the keyboard inset.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(
                state = rememberScrollState(),
                reverseScrolling = true
            )
            .imePadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        PrexText(
            text = "Permanently close this account",
            style = PrexTheme.typeScale.textStrongL
        )
        Spacer(Modifier.height(16.dp))
        // Gray info panel: neutral5 fill clipped to 8dp rounded corners.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(shape = RoundedCornerShape(8.dp), color = PrexTheme.color.neutral5)
        ) {
            // padding(12.dp, 16.dp) gives 12dp on the left and right and 16dp on the top and
            // bottom.
            Column(
                modifier = Modifier
                    .padding(12.dp, 16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                CloseAccountContentText("Trading features will be unavailable")
                CloseAccountContentText("Pending withdrawals will be canceled")
                CloseAccountContentText("Pending orders will be canceled")
                // The leading newline adds an empty line between the bullets and this note, and
                // maxLines of Int.MAX_VALUE lets it wrap without truncation.
                PrexText(
                    text = "\nPlease ensure to withdraw any remaining balance in your account before account closure.",
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularS
                )
            }
        }
        Spacer(Modifier.weight(1f))
        CloseButton(action)
    }
}

/**
 * Builds one bullet row: a bullet glyph, an 8dp gap, then the text. Top alignment keeps the bullet
 * beside the first line when the text wraps onto more lines.
 */
@Composable
fun CloseAccountContentText(
    text: String
) {
    Row(
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // The bullet uses textRegularM, a larger scale than the textRegularS item text.
        PrexText(
            text = "\u2022",
            style = PrexTheme.typeScale.textRegularM
        )
        Spacer(modifier = Modifier.width(8.dp))
        PrexText(
            text = text,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.textRegularS
        )
    }


}

/**
 * Adds a 16dp gap above a full-width button. A click is only forwarded to onClickCloseAccount, so
 * any confirmation or closing logic lives in the action handler.
 */
@Composable
fun CloseButton(
    action: CloseAccountPageUserAction
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
        ) {
        Spacer(Modifier.height(16.dp))
        // PaddingValues(vertical = 16.dp) sets 16dp above and below the label and 0dp at the
        // sides.
        Button(
            onClick = { action.onClickCloseAccount() },
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.primaryBlue,
                disabledBackgroundColor = PrexTheme.color.neutral4,
                disabledContentColor = PrexTheme.color.neutral3
            ),
            contentPadding = PaddingValues(vertical = 16.dp)
        ) {
            PrexText(
                text = "Close account",
                style = PrexTheme.typeScale.textStrongM,
                textAlign = TextAlign.Center,
                color = Color.Unspecified
            )

        }
    }
}
