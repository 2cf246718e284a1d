/*
 * Adapts a View.OnClickListener to a Compose Material button with the primary blue background and
 * a white strong-text label.
 */
package com.fenrolix.core.component

import android.view.View
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.theme.PrexTheme

/**
 * A filled button showing text; a click goes to onClickListener (with no view) while enabled.
 */
@Composable
fun PrexFilledButton(
    modifier: Modifier = Modifier,
    text: String,
    enabled: Boolean = true,
    onClickListener: View.OnClickListener,
) {
    // buttonColors sets only the enabled background here. The disabled colours stay at Material's
    // defaults.
    Button(
        modifier = modifier,
        onClick = { onClickListener.onClick(null) },
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = PrexTheme.color.primaryBlue),
    ) {
        // The label gets white explicitly instead of relying on the button's content colour.
        PrexText(
            text = text,
            style = PrexTheme.typeScale.textStrongM,
            color = PrexTheme.color.white,
        )
    }
}
