/*
 * Shows the airdrop share screen. It collects the view model's ro state and renders it with Share,
 * full screen on the neutral6 background. User events go to the view model's userAction.
 */
package com.fenrolix.android.prex.presentations.ui.launchAirdrop

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.challenge.presentation.launchAirdrop.share.Share
import com.fenrolix.core.theme.PrexTheme

@Composable
fun LaunchAirdropSharePage(model: LaunchAirdropShareViewModel){
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, and
    // recomposes this page on each new ro value.
    val uiState = model.ro.collectAsStateWithLifecycle()
    Share(
        modifier = Modifier
            .fillMaxSize()
            .background(PrexTheme.color.neutral6),
        ro = uiState.value,
        action = model.userAction
    )
}
