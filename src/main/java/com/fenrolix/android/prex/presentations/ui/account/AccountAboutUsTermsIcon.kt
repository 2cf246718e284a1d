/*
 * Draws the ic_icon_my_ic_terms drawable as a white 20 dp icon, built the same way as the policy
 * and code icons.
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
internal fun AccountAboutUsTermsIcon() {
    // No parameters are taken, so every use renders identically.
    PrexIcon(
        modifier = Modifier.size(20.dp),
        resId = R.drawable.ic_icon_my_ic_terms,
        tint = PrexTheme.color.white
    )
}
