/*
 * Shows a centered placeholder with an image, a fixed "Coming soon" heading and a message passed
 * in by the caller. A preview wraps it in a neutral surface with sample text. The column only
 * fills the width, so its height follows its content.
 */
package com.fenrolix.android.prex.presentations.ui.userProfile.composable

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexImage
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
fun ComingSoonPage(
    message: String
) {
    // Top arrangement stacks the children from the top, and center alignment centers the image and
    // both texts inside the 24 dp side padding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // This spacer and the last one put 48 dp of blank space above the image and below the
        // message.
        Spacer(modifier = Modifier.height(48.dp))
        PrexImage(imageRes = R.drawable.ic_coming_soon)
        Spacer(modifier = Modifier.height(12.dp))
        PrexText(
            text = "Coming soon",
            style = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.fdsColor.contentDefaultLevel4
        )
        Spacer(modifier = Modifier.height(4.dp))
        PrexText(
            text = message,
            style = PrexTheme.typeScale.textRegularM,
            color = PrexTheme.fdsColor.contentDefaultLevel2,
            textAlign = TextAlign.Center,
            maxLines = Int.MAX_VALUE
        )
        Spacer(modifier = Modifier.height(48.dp))
    }
}

@Composable
fun ComingSoonPagePreview() {
    Surface(color = PrexTheme.color.neutral6) {
        // The newline in the sample message shows two centered lines.
        ComingSoonPage("We are working hard to launch this\nposition ticker shortly.")
    }
}
