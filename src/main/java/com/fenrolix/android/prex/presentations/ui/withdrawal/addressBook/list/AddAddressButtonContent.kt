/*
 * Defines the add-address button content, pairing the 12-pixel plus icon with the localized
 * add-address label.
 */
package com.fenrolix.android.prex.presentations.ui.withdrawal.addressBook.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.fenrolix.library.fds.parts.button.ButtonScope
import com.fenrolix.library.fds.parts.button.IconContent

/**
 * Meant as the content lambda of a design-system button.
 */
internal val addAddressButtonContent: @Composable ButtonScope.() -> Unit =
    { IconContent(icon = com.fenrolix.android.prex.R.drawable.cds_plus_12, text = stringResource(id = com.android.fenrolix.core.presentation.R.string.Withdraw_r250401_Add_address)) }
