/*
 * Shows a full-screen error panel with an error icon, a fixed "Error" title, the caller's
 * description and error code between dividers, and a dismiss button pinned near the bottom.
 * ErrorWidget builds the backdrop column, passes description and errorCode to FailedReasonBox and
 * passes onDismiss to DismissButton. Nothing is remembered, so every redraw comes only from the
 * parameters.
 */
package com.fenrolix.core.widget.failed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexDivider
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.foundation.click.singleClickable

@Composable
fun ErrorWidget(
    modifier: Modifier = Modifier,
    description: String,
    errorCode: String,
    onDismiss: () -> Unit,
) {
    // The caller's modifier comes first, so fillMaxSize, the click absorber and the neutral6
    // background are added after whatever the caller set.
    Column(
        modifier = modifier
            .fillMaxSize()
            // absorbs clicks on the backdrop
            .singleClickable { }
            .background(PrexTheme.color.neutral6),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        FailedReasonBox(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 30.dp),
            description = description,
            errorCode = errorCode,
        )

        // Weight 1f takes whatever height the reason box, the button and the 24dp bottom gap leave
        // over, which pushes the button down; when nothing is left over, the spacer gets no
        // height.
        Spacer(modifier = Modifier.weight(1f))

        // Height is set before padding, so the 16dp side insets fall inside the full-width,
        // 46dp-tall slot. On a 360dp-wide screen, the button is 328dp wide.
        DismissButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(46.dp)
                .padding(horizontal = 16.dp),
            onClick = onDismiss
        )

        Spacer(modifier = Modifier.height(24.dp))

    }
}

@Composable
private fun FailedReasonBox(
    modifier: Modifier,
    description: String,
    errorCode: String,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Vertical spacing is 91dp above the 40dp icon, 12dp down to the title, then 24dp above
        // and below each divider.
        Spacer(modifier = Modifier.height(91.dp))
        PrexIcon(
            modifier = Modifier.size(40.dp), resId = R.drawable.ic_icon_error
        )

        Spacer(modifier = Modifier.height(12.dp))

        PrexText(
            text = "Error",
            style = PrexTheme.typeScale.titleStrongS,
            modifier = Modifier.taid("error_popup_title")
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexDivider()

        Spacer(modifier = Modifier.height(24.dp))

        // Setting maxLines to Int.MAX_VALUE lets a long description wrap over as many lines as it
        // needs instead of being cut.
        PrexText(
            text = description,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.color.neutral1,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier.taid("error_popup_description")
        )

        Spacer(modifier = Modifier.height(24.dp))

        PrexDivider()

        Spacer(modifier = Modifier.height(24.dp))

        // wrapContentWidth measures the code text at its own width and centers it in the column.
        PrexText(
            text = errorCode,
            style = PrexTheme.typeScale.textXXS,
            color = PrexTheme.color.neutral4,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE,
            modifier = Modifier
                .wrapContentWidth(Alignment.CenterHorizontally)
                .taid("error_popup_error_code")
        )
    }
}

@Composable
private fun DismissButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // onClick passes through singleClickable before the Button gets it. ErrorWidget leaves enabled
    // at its default of true, so here the button always uses primaryBlue.
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier,
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(
            backgroundColor = PrexTheme.color.primaryBlue,
            disabledBackgroundColor = PrexTheme.color.neutral4,
        )
    ) {

    }
}
