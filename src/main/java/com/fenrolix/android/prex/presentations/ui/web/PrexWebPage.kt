/*
 * Shows a web page inside the app and maps its settings onto PrexWebView, adding a close button
 * and a KYC dialog that can sit next to it. Each callback is built once with remember and keyed on
 * the values it captures, so it is rebuilt only when those values change. As the web view reports
 * visited URLs, handleVisitedHistory matches their paths to page keys. It then dispatches native
 * navigation actions or updates the local loading flag. That flag feeds both the web view's
 * navigating state and whether the close button is shown.
 */
package com.fenrolix.android.prex.presentations.ui.web

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.fenrolix.android.domain.domain.navigation.PageNavigateAction
import com.fenrolix.android.domain.navigation.NavDestinationMapper
import com.fenrolix.android.domain.navigation.PageKey
import com.fenrolix.android.entities.ZENDESK_URL
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarActionIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIcon
import com.fenrolix.android.entities.navigation.webview.WebViewAppBarLeadingIconType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.android.prex.presentations.ui.MainViewModel
import com.fenrolix.android.prex.presentations.ui.component.RequireKycDialog
import com.fenrolix.android.prex.presentations.ui.component.webview.PrexWebView
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewExternalLinkAction
import com.fenrolix.android.prex.presentations.ui.component.webview.rememberPrexWebViewLinkAction
import com.fenrolix.core.component.PrexAsyncSvgImage
import com.fenrolix.core.domain.AppState
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.ext.taid
import com.fenrolix.core.navigation.Page
import com.fenrolix.helpers.LocalShareHelper
import com.fenrolix.navigation.LocalNavigationDestinationMapper
import com.fenrolix.util.PrexLog

import java.net.URI

@Composable
internal fun PrexWebPage(
    url: String,
    showTopBar: Boolean = false,
    isLoading: Boolean = false,
    showCloseButton: Boolean = false,
    leadingIcon : WebViewAppBarLeadingIcon = WebViewAppBarLeadingIcon.default,
    actionIcons : List<WebViewAppBarActionIcon> = emptyList(),
    referrer: String? = null,
    title: String? = null,
    testTag: String? = null,
    shareUrl: String? = null,
    showBackOnly: Boolean = false,
    showAppBar: Boolean = false,
    showTopAppBar: Boolean = false,
    showOverlayCloseIcon: Boolean = false,
    closeIconUrl: String? = null,
    overlayCloseIconAid: String? = null,
    shareMessage: String? = null,
    showCommonWebViewUi: Boolean = false,
    showErrorHandler: Boolean = true,
    enableJsInterface: Boolean = true,
    isFullScreen: Boolean = false,
) {
    val model = LocalMainViewModel.current
    val helper = LocalShareHelper.current
    // The dialog flag starts false, and only the dismiss and confirm callbacks below write to it.
    val (isKycDialogVisible, setKycDialogVisible) = remember { mutableStateOf(false) }
    // Keying remember on isLoading resets the local flag whenever the caller passes a new value.
    // Between such changes, handleVisitedHistory can overwrite it.
    val (isCurrentLoading, setCurrentLoading) = remember(isLoading) { mutableStateOf(isLoading) }

    val pageNavigationDestinationMapper =
        LocalNavigationDestinationMapper.current

    // When showBackOnly is set, it replaces any supplied leading icon with a plain Back icon and
    // drops all action icons below.
    val effectiveLeadingIcon = remember(showBackOnly, leadingIcon) {
        if (showBackOnly) WebViewAppBarLeadingIcon(
            WebViewAppBarLeadingIconType.Back
        ) else leadingIcon
    }

    val effectiveActionIcons = remember(showBackOnly, actionIcons) {
        if (showBackOnly) emptyList() else actionIcons
    }

    val prexWebViewLinkAction = rememberPrexWebViewLinkAction()
    val prexWebViewExternalLinkAction = rememberPrexWebViewExternalLinkAction()

    // Navigation up is dispatched before the session-expired handler runs, so the web page is
    // popped first.
    val onSessionExpired = remember(model) { {
        model.navigateUp()
        model.userAction.onSessionExpired()
    } }

    val onBack = remember(model) { {
        model.navigateUp()
    } }

    // Verification only leaves this page. It does not open the identity flow; that happens through
    // the KYC dialog's confirm button.
    val onVerify = remember(model) { {
        model.navigateUp()
    } }

    // shareUrl wins over shareMessage, and if both are null nothing is shared. The trailing Unit
    // keeps the lambda's type as () -> Unit.
    val onShare = remember(helper, shareUrl, shareMessage) { {
        (shareUrl ?: shareMessage)?.let {
            helper.shareText(it)
        }
        Unit
    } }

    // setCurrentLoading is a remember key because the destructured setter comes from a state that
    // is recreated when isLoading changes.
    val onVisitedHistory = remember(pageNavigationDestinationMapper, model, setCurrentLoading) {
        { historyUrl: String ->
            handleVisitedHistory(
                pageNavigationDestinationMapper,
                model,
                setCurrentLoading,
                historyUrl
            )
        }
    }

    // showBackOnly hides the top bar even when showTopBar is true, and so does a full-screen page.
    val displayTopBar = !showBackOnly && !isFullScreen && (showTopBar || showTopAppBar)

    // With showBackOnly the web view is always told it is navigating, whatever the loading flag
    // says.
    val backNavigatingLoading = showBackOnly || isCurrentLoading

    Box(modifier = Modifier.fillMaxSize()) {
        PrexWebView(
            url = url,
            modifier = Modifier.fillMaxSize(),
            showTopBar = displayTopBar,
            isCurrentlyNavigating = backNavigatingLoading,
            leadingIcon = effectiveLeadingIcon,
            actionIcons = effectiveActionIcons,
            referrerInfo = referrer,
            pageTitle = title,
            onNavigationStateChange = onSessionExpired,
            onBackPressClosing = onBack,
            onLinkAction = prexWebViewLinkAction,
            onExternalLinkActionV2 = prexWebViewExternalLinkAction,
            onVerify = onVerify,
            onShare = onShare,
            onUpdateVisitedHistory = onVisitedHistory,
            visiblePullRefresh = showBackOnly,
            // showAppBar asks for the back/forward/reload bar, the common web view UI for the
            // loading indicator.
            showControlBar = showAppBar,
            showProgress = showCommonWebViewUi,
            showErrorHandler = showErrorHandler,
            enableJsInterface = enableJsInterface,
        )
    }
    // The close button is hidden while loading. For example, a DailyReward visit to a URL that
    // contains ZENDESK_URL hides it until a later visit clears the flag.
    if ((showCloseButton || showOverlayCloseIcon) && isCurrentLoading.not()) {
        Box(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .height(42.dp)
                    .background(Color.Transparent)
        ) {
            // testTag takes priority over overlayCloseIconAid as the test id. Both the close
            // button and the overlay icon go back through onBack.
            IconButton(
                modifier =
                    Modifier
                        .taid(testTag ?: overlayCloseIconAid)
                        .align(Alignment.TopEnd),
                onClick = singleClickable { onBack() }
            ) {
                // A close icon url replaces the default cancel icon.
                if (closeIconUrl.isNullOrEmpty()) {
                    prexWebPageLambda1()
                } else {
                    PrexAsyncSvgImage(model = closeIconUrl, modifier = Modifier.size(20.dp))
                }
            }
        }
    }
    // All three dialog callbacks hide the dialog. Only the confirm callback also dispatches
    // navigation to the identity verification page.
    if (isKycDialogVisible) {
        val onDismiss = remember { { setKycDialogVisible(false) } }
        val onVerifyIdentity = remember(model) { {
            setKycDialogVisible(false)
            model.dispatch(PageNavigateAction(Page.IdentifyVerificationPage))
        } }
        val onCancel = remember { { setKycDialogVisible(false) } }
        RequireKycDialog(
            onDismissRequest = onDismiss,
            onConfirmButtonSingleClick = onVerifyIdentity,
            onDismissButtonSingleClick = onCancel
        )
    }
}

// Opens visited pages that map to a known page key as native screens.
private fun handleVisitedHistory(
    pageNavigationDestinationMapper: NavDestinationMapper,
    model: MainViewModel,
    setCurrentLoading: (Boolean) -> Unit,
    url: String
) {
    // If URI.create throws, or the URI has no host or path so removePrefix is called on null, the
    // catch returns early and no navigation happens.
    val (host, path) = try {
        val uri = URI.create(url)
        Pair(uri.host.removePrefix("/"), uri.path.removePrefix("/"))
    } catch (e: Exception) {
        return
    }
    // The matched route, not the raw URL, is what gets passed to the destination mapper.
    val (key, pageRoute) = PageKey.matchedPageKeyByPath(path)
    PrexLog.i("WebView", "onUpdateVisitedHistory: $url, key: $key")
    when (key) {
        PageKey.Referrer, PageKey.Referee -> {
            // Referrer and Referee pages open natively only when the host does not begin with
            // "app". Otherwise the web view keeps them.
            if (!host.startsWith("app")) {
                // This case, and the two below, read isAuthenticated by casting the store state,
                // so they require it to be an AppState.
                val navAction =
                    pageNavigationDestinationMapper(
                        pageRoute,
                        (model.store.state as AppState).isAuthenticated,
                        false
                    )
                model.dispatch(navAction)
            }
        }

        // These keys always open natively, whatever the host, and they pass false as the third
        // mapper argument.
        PageKey.Launchpool,
        PageKey.Earn,
        PageKey.Trade,
        PageKey.Login,
        PageKey.ChallengeLaunchAirdrop -> {
            val navAction =
                pageNavigationDestinationMapper(
                    pageRoute,
                    (model.store.state as AppState).isAuthenticated,
                    false
                )
            model.dispatch(navAction)
        }

        PageKey.DailyReward -> {
            // This sets the loading flag to true or false on every DailyReward visit, so visiting
            // a URL without ZENDESK_URL clears an earlier true.
            setCurrentLoading(url.contains(ZENDESK_URL))
        }

        // This case is the same as the group above, except that it passes true as the third mapper
        // argument.
        PageKey.UserProfile -> {
            val navAction =
                pageNavigationDestinationMapper(
                    pageRoute,
                    (model.store.state as AppState).isAuthenticated,
                    true
                )
            model.dispatch(navAction)
        }

        else -> Unit
    }
}
