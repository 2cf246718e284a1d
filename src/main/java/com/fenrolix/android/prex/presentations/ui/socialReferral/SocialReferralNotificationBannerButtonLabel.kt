package com.fenrolix.android.prex.presentations.ui.socialReferral

import androidx.compose.runtime.Composable

import com.fenrolix.library.fds.parts.textButton.Content
import com.fenrolix.library.fds.parts.textButton.TextButtonScope

// Label of the banner's text button.
internal val SocialReferralNotificationBannerButtonLabel: @Composable (TextButtonScope) -> Unit = { it.Content(text = "Turn on") }
