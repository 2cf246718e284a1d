/*
 * Shows the fixed "About Us" heading in neutral3 with the textStrongL style.
 */
package com.fenrolix.android.prex.presentations.ui.account

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun AccountAboutUsTitle() {
    // Its taid tag, account_sub_title_no3, sits beside account_sub_title_no1, which
    // AccountSecurityTitle uses.
    PrexText(
        text = "About Us",
        modifier = Modifier.taid("account_sub_title_no3"),
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textStrongL
    )
}
