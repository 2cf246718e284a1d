/*
 * Shows the referral page to a signed-in user, and shows the sign-in page to anyone else.
 * ReferrerPage collects ReferrerRO from ReferrerViewModel. For a logged-in user it reports the
 * page opening, then renders a web view of referralPageUrl above a panel with copy and share
 * buttons. The web view hands some links back for in-app handling, and openReferralUrl maps each
 * url's path to a navigation action that it dispatches on the MainViewModel. Clicks, back presses
 * and session expiry go to ReferrerUserAction, which is the same view model here.
 */
package com.fenrolix.android.prex.presentations.ui.referral.referrer

import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.domain.domain.navigation.NavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.domain.navigation.PageKey
import com.fenrolix.android.entities.ZENDESK_URL
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.entities.referral.referrer.ReferrerVO
import com.fenrolix.android.prex.R
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.auth.signIn.SignInPage
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewExternalLinkAction
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewLinkAction
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.navigation.LocalNavigationDestinationMapper

import java.net.URI

@Composable
fun ReferrerPage(
    viewModel: ReferrerViewModel,
    fromRoute: ReferrerVO.FromRoute,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least started. Each new
    // ReferrerRO emission recomposes this function with the latest value.
    val state: State<ReferrerRO> = viewModel.referrerRO.collectAsStateWithLifecycle()
    val isLogin: Boolean = state.value.isLogin
    if (isLogin) {

        // The effect is keyed on a constant, so it runs once when this branch enters composition.
        // It runs again only if isLogin turns false and then true, because leaving the branch
        // disposes it.
        LaunchedEffect(true) {
            viewModel.onPageOpened(fromRoute)
        }

        ReferrerPageContents(
            ro = state.value,
            action = viewModel,
        )

    } else {

        // onPageOpened is never called while the user is not logged in.
        SignInPage()
    }
}

@Composable
private fun ReferrerPageContents(
    ro: ReferrerRO,
    action: ReferrerUserAction,
) {
    val model: MainViewModel = LocalMainViewModel.current
    val mapper: NavDestinationMapper = LocalNavigationDestinationMapper.current
    // The flag starts true, so the buttons show before the web view reports any url. Because it is
    // remembered, it survives recomposition but resets if this composable leaves composition.
    val isSupportButtonRequired: MutableState<Boolean> = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier,
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A weight of 1f gives the web view all the column height left after the button panel
            // is measured. When the panel is hidden, the web view takes the full height.
            PrexWebView(
                initUrl = (ro.referralPageUrl),
                modifier = Modifier
                    .background(color = PrexTheme.color.black)
                    .weight(weight = 1f),
                needUTM = false,
                showAppBar = true,
                appBarLeadingIcon = WebViewAppBarLeadingIcon(WebViewAppBarLeadingIconType.Back),
                // The action buttons are hidden while a Zendesk page is shown
                moveToWeb = { url ->
                    isSupportButtonRequired.value = !url.contains(ZENDESK_URL)
                },
                sessionExpired = { action.onSessionExpired() },
                backButtonPressed = { action.onBackButtonPressed() },
                onGoIn = rememberPrexWebViewLinkAction(),
                onGoExternal = rememberPrexWebViewExternalLinkAction(),
                moveToPrex = { url ->
                    openReferralUrl(
                        mapper = mapper,
                        model = model,
                        url = url,
                    )
                },
                clearCache = true,
            )

            // The button panel is skipped entirely, not just made invisible, so it takes no space
            // while the flag is false.
            if (isSupportButtonRequired.value) {
                ReferrerPageActionButtons(
                    modifier = Modifier.fillMaxWidth(),
                    ro = ro,
                    action = action,
                )
            }
        }
    }
}

// Navigates to the in-app page for the url's path, unless it is the referrer page itself
private fun openReferralUrl(
    mapper: NavDestinationMapper,
    model: MainViewModel,
    url: String,
) {
    val path: String = try {
        URI.create(url).path.removePrefix("/")
    } catch (_: Exception) {
        return
    }

    // The matched page key picks the section, and subPath is the rest of the path that the mapper
    // resolves.
    val (pageKey, subPath) = PageKey.matchedPageKeyByPath(path)
    // A link back to the referrer page itself causes no navigation.
    if (pageKey == PageKey.Referrer) return

    // The mapper gets the sub-path and whether the current app state is authenticated. It returns
    // the action that is then dispatched.
    val destination: NavigateAction = mapper(
        subPath,
        (model.store.state as AppState).isAuthenticated,
    )
    model.dispatch(destination)
}

@Composable
private fun ReferrerPageActionButtons(
    modifier: Modifier,
    ro: ReferrerRO,
    action: ReferrerUserAction,
) {
    Column(
        modifier = modifier
            .background(
                color = PrexTheme.color.black,
            )
            .padding(
                horizontal = 16.dp,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(
            modifier = Modifier.height(16.dp)
        )
        // A tap anywhere on this row calls onClickCopyButton. The row only displays
        // ro.referralCode and does not copy anything itself.
        Button(
            onClick = action::onClickCopyButton,
            modifier = Modifier
                .fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(
                backgroundColor = PrexTheme.color.neutral8,
            ),
            contentPadding = PaddingValues(
                horizontal = 16.dp,
                vertical = 12.dp,
            ),
        ) {

            PrexText(
                text = "Referral Code",
                color = PrexTheme.color.white,
                style = PrexTheme.typeScale.textStrongL,
            )

            // The button content is laid out in a row, so this weighted spacer pushes the code and
            // copy icon to the trailing edge while the label stays at the start.
            Spacer(
                modifier = Modifier
                    .weight(
                        weight = 1f,
                    )
            )

            PrexText(
                text = ro.referralCode,
                color = PrexTheme.color.neutral2,
                style = PrexTheme.typeScale.textRegularM,
            )

            Spacer(
                modifier = Modifier
                    .width(12.dp)
            )

            PrexIcon(
                resId = R.drawable.ic_copy_24,
                tint = PrexTheme.color.white,
            )
        }

        Spacer(
            modifier = Modifier
                .height(12.dp)
        )

        // The share button has a white fill and a white border. Its label and content come from
        // ShareLinkContent, and a tap calls onClickShareButton.
        OutlinedButton(
            onClick = { action.onClickShareButton() },
            modifier = Modifier
                .fillMaxWidth(),
            shape = RoundedCornerShape(4.dp),
            border = BorderStroke(
                width = 1.dp,
                color = PrexTheme.color.white,
            ),
            colors = ButtonDefaults.outlinedButtonColors(
                backgroundColor = PrexTheme.color.white,
            ),
            contentPadding = PaddingValues(
                top = 11.dp,
                bottom = 12.dp,
            ),
        ) {
            ShareLinkContent()
        }

        // This gap separates the share button from the bottom edge of the black panel.
        Spacer(
            modifier = Modifier.height(8.dp)
        )
    }
}
