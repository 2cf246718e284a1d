/*
 * Provides a full-width order button for trade pages, together with a helper that builds its
 * colors from the theme. OrderPageButton wraps a material Button and routes the click through
 * singleClickable. Its content is a centered column with a strong title and an optional smaller
 * subtitle. Colors default to orderButtonColors with the primary blue background, while disabled
 * states take neutral theme colors.
 */
package com.fenrolix.android.prex.presentations.ui.trade.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Only the enabled background is chosen by the caller. The disabled background and content use
 * fixed neutral theme colors, and all other colors keep the ButtonDefaults values.
 */
@Composable
fun orderButtonColors(backgroundColor: Color): ButtonColors = ButtonDefaults.buttonColors(
    backgroundColor = backgroundColor,
    disabledBackgroundColor = PrexTheme.color.neutral4,
    disabledContentColor = PrexTheme.color.neutral3,
)

@Composable
fun OrderPageButton(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    title: String,
    subTitle: String = "",
    onClick: () -> Unit,
    colors: ButtonColors = orderButtonColors(backgroundColor = PrexTheme.color.primaryBlue)
) {
    // fillMaxWidth is appended after the caller's modifier, so the button always asks for the full
    // available width.
    Button(
        onClick = singleClickable(onClick),
        modifier = modifier.fillMaxWidth(),
        enabled = enabled,
        colors = colors,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                PrexText(
                    text = title,
                    style = PrexTheme.typeScale.textStrongM,
                )
                // An empty subTitle, which is the default, leaves out the second line, so the
                // title stands alone in the column.
                if (subTitle.isNotEmpty()) {
                    PrexText(
                        text = subTitle,
                        style = PrexTheme.typeScale.textRegularS,
                    )
                }
            }
        },
    )
}
