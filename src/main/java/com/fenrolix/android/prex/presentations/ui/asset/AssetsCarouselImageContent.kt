/*
 * Renders one carousel banner as a full-width, 6dp-rounded image loaded from a URL. The banner
 * index feeds both the test tag and the click report. When fit is true the image scales to fit;
 * otherwise it fills the width. The shared ready flag is passed to awaitAssetBannerReady once the
 * image is placed.
 */
package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AssetsCarouselImageContent(
    private val userAction: AssetUserAction,
    private val scope: CoroutineScope,
    private val isAssetBannerReady: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(index: Int, fit: Boolean, url: String) {
        PrexAsyncSvgImage(
            model = url,
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .taid(AssetAID.assetsCarouselImage(index))
                .clip(RoundedCornerShape(6.dp))
                .singleClickable {
                    // The index lets the handler tell which carousel banner was tapped.
                    userAction.clickBanner(index)
                }
                .onPlaced {
                    // onPlaced can fire again when the layout is placed again, so another
                    // coroutine may be launched each time.
                    scope.launch { awaitAssetBannerReady(isAssetBannerReady) }
                },
            onSuccess = {},
            scale = if (fit) ContentScale.Fit else ContentScale.FillWidth,
        )
    }
}
