/*
 * Holds reusable composable lambdas for the asset selection screen: a search icon, search
 * placeholder text and the content of an address book button.
 */
package com.fenrolix.android.prex.presentations.ui.selectAsset

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.IconContent

/**
 * The string parameter is not used, so every call draws the same 16dp white search icon.
 */
internal val searchLeadingIcon: @Composable (value: String) -> Unit = { it: String ->
    PrexIcon(
        Modifier.size(16.dp),
        R.drawable.ic_search,
        tint = PrexTheme.color.white
    )
}

internal val searchPlaceholder: @Composable () -> Unit = {
    PrexText(
        text = " " + stringResource(id = R.string.Select_asset_r250401_Search_assets),
        color = PrexTheme.color.neutral3,
        style = PrexTheme.typeScale.textRegularL
    )
}

/**
 * This runs with a ButtonScope receiver, so only a button that supplies that scope can host it.
 * The book icon comes from the fds library resources, while the label comes from the core
 * presentation strings.
 */
internal val addressBookButtonContent: @Composable ButtonScope.() -> Unit = {
    IconContent(
        icon = com.fenrolix.library.fds.R.drawable.ic_book,
        text = stringResource(id = R.string.Withdraw_r250401_Address_book)
    )
}
