/*
 * Supplies error-slot content for a Coil SubcomposeAsyncImage by showing the reward hub drawable
 * through PrexIcon. The receiver limits calls to that image's subcompose scope.
 */
package com.fenrolix.android.prex.presentations.ui.rewardHub

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexIcon

@Composable
fun SubcomposeAsyncImageScope.RewardHubErrorIcon(e: AsyncImagePainter.State.Error) {
    PrexIcon(
        painter = painterResource(R.drawable.ic_png_reward_hub)
    )
}
