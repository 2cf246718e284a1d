/*
 * Turns web-page requests to open an external link or share text into actions dispatched to the
 * main view model. Both collaborators come from composition locals, read in the calling
 * composable.
 */
package com.fenrolix.android.prex.presentations.ui.component.webview

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.fenrolix.android.domain.domain.global.ShareTextAction
import com.fenrolix.android.entities.navigation.RoutingType
import com.fenrolix.android.prex.presentations.ui.LocalMainViewModel
import com.fenrolix.navigation.LocalNavigationDestinationMapper

interface WebViewExternalAction {
    fun onExternalLink(url: String, routingType: RoutingType)
    fun onShare(content: String)
}

@Composable
fun rememberPrexWebViewExternalLinkAction(): WebViewExternalAction {
    val mainViewModel = LocalMainViewModel.current
    val navigationDestinationMapper = LocalNavigationDestinationMapper.current
    // Recreated only when the mapper changes; the view model read in the same composition is
    // captured with it.
    return remember(navigationDestinationMapper) {
        object : WebViewExternalAction {
            override fun onExternalLink(
                url: String,
                routingType: RoutingType
            ) {
                // The mapper turns the URL and routing type into an action, and the view model
                // dispatches that action.
                mainViewModel.dispatch(navigationDestinationMapper(url, true, routingType = routingType))
            }

            override fun onShare(content: String) {
                mainViewModel.dispatch(ShareTextAction(content))
            }
        }
    }
}
