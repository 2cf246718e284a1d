/*
 * Shows the fixed "Security" heading in neutral3 with the textStrongL style, the same look as the
 * About Us title.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AccountSecurityTitle() {
    // It differs from AccountAboutUsTitle only in its text and its taid tag.
    PrexText(
        text = "Security",
        modifier = Modifier.taid("account_sub_title_no1"),
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textStrongL
    )
}
