/*
 * Draws the code_bracket_square drawable as a white 20 dp icon, and takes no parameters, so every
 * call site looks the same.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AccountAboutUsCodeIcon() {
    // Callers cannot resize or retint it, because no modifier or colour is accepted.
    PrexIcon(
        modifier = Modifier.size(20.dp),
        resId = R.drawable.code_bracket_square,
        tint = PrexTheme.color.white
    )
}
