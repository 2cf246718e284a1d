/*
 * Renders the account management dialog body, which lists accounts held by SecretConfigViewModel
 * and logs in with the one tapped. The ro() extension turns an AccountManageVO into the
 * AccountManageDialogRO that the view reads, keeping only each account's id and the login-progress
 * flag. On entering composition the dialog calls requestTestAccounts. The collected state then
 * draws one row per item, and each row calls login with its id.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.entities.developerMode.AccountManageVO
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

/**
 * Keeps the order of the accounts and only each one's id. An empty accounts list gives empty
 * items, so only the title shows.
 */
fun AccountManageVO.ro(): AccountManageDialogRO {
    return AccountManageDialogRO(
        items = accounts.map {
            AccountItemRO(
                id = it.id
            )
        },
        isLoginProcess = this.isLoginProcess
    )
}

@Composable
internal fun AccountManagementDialog(
    model: SecretConfigViewModel
) {
    // Collection respects the lifecycle, so updates pause while the host is below STARTED. Each
    // new value recomposes the rows.
    val state by model.accountManageRO.collectAsStateWithLifecycle()

    // The constant key runs the request once per entry into composition, not on every
    // recomposition. Closing and reopening the dialog requests again.
    LaunchedEffect(true) {
        model.requestTestAccounts()
    }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            modifier = Modifier
                .padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            PrexText(
                text = "Account Management",
                color = PrexTheme.color.neutral1,
                style = PrexTheme.typeScale.displayStrongL
            )

            // Padding on a Spacer sets its size, so 16dp per side leaves a 32dp gap below the
            // title.
            Spacer(Modifier.padding(16.dp))

            // The click lambda is remembered per model and item, so a row keeps the same handler
            // across recompositions. A tap logs in with that row's id.
            state.items.forEach { ro ->
                val onClick = remember(model, ro) {
                    {
                        model.login(ro.id)
                    }
                }
                AccountItem(
                    modifier = Modifier
                        .padding(vertical = 8.dp)
                        .singleClickable(onClick),
                    ro = AccountItemRO(ro.id)
                )
            }
        }

        // Shown over the list while a login is in progress
        AnimatedVisibility(
            visible = state.isLoginProcess
        ) {

        }
    }
}

@Composable
private fun AccountItem(
    modifier: Modifier = Modifier,
    ro: AccountItemRO
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        PrexText(
            text = ro.id,
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textStrongL
        )
    }
}
