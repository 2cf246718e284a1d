package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import com.fenrolix.core.component.PrexBottomSheet
import com.fenrolix.core.overlay.SheetController
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView

/**
 * A sheet that plays one YouTube video; the video id is the params it is opened with.
 */
class CommonYouTubePlayerSheet : PrexBottomSheet() {

    @Composable
    fun Content(videoId: String) {
        // The player starts the video as soon as it is ready and is released when the sheet
        // leaves the composition.
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                YouTubePlayerView(context).apply {
                    addYouTubePlayerListener(object : AbstractYouTubePlayerListener() {
                        override fun onReady(youTubePlayer: YouTubePlayer) {
                            youTubePlayer.loadVideo(videoId, 0f)
                        }
                    })
                }
            },
            onRelease = { it.release() },
        )
    }
}

/**
 * Opens the player sheet with its body drawn from params, the video id.
 */
fun SheetController.openSheet(
    sheet: CommonYouTubePlayerSheet,
    params: String,
    onDismiss: () -> Unit = {},
) = openSheet(sheet = sheet, onDismiss = onDismiss) {
    sheet.Content(videoId = params)
}
