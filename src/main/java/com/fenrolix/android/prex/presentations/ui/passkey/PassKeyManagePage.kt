/*
 * Draws the passkey management screen by collecting the view model's PassKeyManageRO stream and
 * choosing one of three bodies on each recomposition. The app bar's back button calls the view
 * model's navigateUp. The empty view and the content list both get the view model's userAction, so
 * taps there reach the store.
 */
package com.fenrolix.android.prex.presentations.ui.passkey

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PassKeyManagePage(
    model: PassKeyManageViewModel = hiltViewModel(),
) {
    // collectAsStateWithLifecycle recomposes the page on each new RO and pauses collection while
    // the lifecycle is below STARTED.
    val passKeyManageRO by model.passKeyManageRO.collectAsStateWithLifecycle()

    PrexScaffold(
        modifier = Modifier.background(PrexTheme.fdsColor.bgDefaultLevel0),
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(
                    modifier = Modifier.taid("back_icon"),
                    onClick = { model.navigateUp() }
                ),
            )
        },
        content = {innerPadding ->
            when {
                // The loading flag is checked first, so RO(showProgressBar = true, passKeyItemList
                // = []) shows the spinner rather than the empty view.
                passKeyManageRO.showProgressBar -> {
                    Box(
                        modifier = Modifier
                            .fillMaxSize(),
                        contentAlignment = Alignment.Center
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(36.dp),
                            color = PrexTheme.color.primaryBlue,
                            strokeWidth = 4.dp,
                        )
                    }
                }
                // This branch is reached only after loading ends, so an empty list here means no
                // passkeys rather than data not yet fetched.
                passKeyManageRO.passKeyItemList.isEmpty() -> {
                    PassKeyManageEmpty(model.userAction)
                }
                else -> {
                    PassKeyManageContent(passKeyManageRO, model.userAction)
                }
            }
        }
    )
}
