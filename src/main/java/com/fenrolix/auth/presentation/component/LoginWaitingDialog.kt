package com.fenrolix.auth.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.noRippleClickable
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.spinner.Spinner
import com.fenrolix.library.fds.parts.spinner.WhiteSpinnerColors

/**
 * Takes no parameters and offers no dismiss action, so the card can only show progress.
 */
@Composable
internal fun LoginWaitingDialog() {
    BoxWithConstraints {
        // Clicks on the card are swallowed so they don't reach whatever is behind it
        Box(
            modifier = Modifier
                .widthIn(max = 343.dp)
                .heightIn(max = 138.dp)
                .background(
                    color = PrexTheme.fdsColor.bgDefaultLevel1,
                    shape = RoundedCornerShape(8.dp),
                )
                .noRippleClickable(),
        ) {
            // Within the 138dp height cap, the 40dp and 32dp padding, the 20dp spacer and the 24dp
            // spinner use 116dp, leaving about 22dp for the text.
            Column(
                modifier = Modifier.padding(start = 24.dp, top = 40.dp, end = 24.dp, bottom = 32.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // This padding adds to the column's, giving 48dp on each side, so at the 343dp
                // width cap the text wraps within 247dp.
                PrexText(
                    text = "Verifying your credentials.",
                    modifier = Modifier.padding(horizontal = 24.dp),
                    color = PrexTheme.fdsColor.borderDefaultLevel4,
                    textAlign = TextAlign.Center,
                    maxLines = Int.MAX_VALUE,
                    style = PrexTheme.typeScale.textRegularL,
                )
                Spacer(modifier = Modifier.height(20.dp))
                Spinner(
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .size(24.dp),
                    colors = WhiteSpinnerColors,
                )
            }
        }
    }
}
