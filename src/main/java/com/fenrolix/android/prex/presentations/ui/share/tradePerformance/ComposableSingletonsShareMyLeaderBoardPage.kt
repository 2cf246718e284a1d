package com.fenrolix.android.prex.presentations.ui.share.tradePerformance

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

/**
 * Composable singletons for [ShareMyLeaderBoardPage].
 */
internal val shareMyLeaderBoardPageLambda1: @Composable (TextButtonScope.() -> Unit) =
    { Content(text = stringResource(R.string.Common_r250401_Done)) }
