/*
 * Draws a snackbar body from a SnackbarData in a full-size Box: an optional flip combo image
 * pinned to the end edge, and the message at the start edge, always shown. The caller passes the
 * flag, the data and a modifier that is extended for the message.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

internal class FlipComboSnackBarContent(
    private val visibleFlipComboSuccessImg: Boolean,
    private val data: SnackbarData,
    private val messageModifier: Modifier
) {

    @Composable
    operator fun invoke() {
        Box(modifier = Modifier.fillMaxSize()) {
            // The image is laid out only when the flag is true; otherwise the Box holds the text
            // alone.
            if (visibleFlipComboSuccessImg) {
                PrexIcon(
                    Modifier.align(Alignment.CenterEnd).width(90.dp).height(52.dp),
                    painterResource(R.drawable.ic_png_flip_combo_snackbar),
                    "Flip Combo Background Img"
                )
            }
            // This is emitted after the icon, so the Box draws the text over the image where they
            // overlap. Alignment and 24 dp end padding are appended to the caller's
            // messageModifier, and text beyond two lines is cut off.
            PrexText(
                data.message,
                messageModifier.align(Alignment.CenterStart).padding(end = 24.dp),
                PrexTheme.color.white,
                maxLines = 2,
                style = PrexTheme.typeScale.textRegularM
            )
        }
    }
}
