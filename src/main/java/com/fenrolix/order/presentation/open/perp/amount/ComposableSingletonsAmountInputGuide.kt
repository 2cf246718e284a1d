/*
 * Supplies one cached composable lambda for a text button's content. It renders the localized Add
 * string, read through ResourceProvider when composed, with the tabOrderFormAdd modifier applied.
 */
package com.fenrolix.order.presentation.open.perp.amount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.base.ResourceProvider
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope
import com.fenrolix.order.presentation.form.tabOrderFormAdd

/**
 * Singleton holder, so the lambda instance is shared across compositions.
 */
internal object ComposableSingletonsAmountInputGuide {
    // Content of the "Add" text button shown in the amount input guide
    internal val `lambda-1`: @Composable TextButtonScope.() -> Unit = {
        Content(
            modifier = Modifier.tabOrderFormAdd(),
            text = ResourceProvider.getString(R.string.Common_r250401_Add)
        )
    }
}
