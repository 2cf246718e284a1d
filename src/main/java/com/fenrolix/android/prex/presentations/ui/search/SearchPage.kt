/*
 * Renders the search screen from the view model's state and routes every user event to its
 * userAction. The state stream feeds both the top-bar search field and the page body, while two
 * effects handle the keyboard focus and tell userAction when the page enters or leaves
 * composition.
 */
package com.fenrolix.android.prex.presentations.ui.search

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.trade.presentation.search.SearchBackTextButton
import com.fenrolix.trade.presentation.search.SearchField
import com.fenrolix.trade.presentation.search.SearchPageContent
import kotlinx.coroutines.delay

@Composable
fun SearchPage(viewModel: SearchViewModel) {
    // Collection pauses while the lifecycle is below STARTED, and each lambda that reads value
    // recomposes when the state changes.
    val searchRO = viewModel.searchRO.collectAsStateWithLifecycle()
    /**
     * Focus is requested after a short delay; a failing request is ignored.
     */
    val focusRequester = remember { FocusRequester() }

    // The constant key runs this effect once each time the page enters composition, and it is
    // cancelled when the page leaves.
    LaunchedEffect(true) {
        delay(200)
        // requestFocus throws if the requester is not yet attached through the focusRequester
        // modifier on SearchField in the top bar.
        runCatching { focusRequester.requestFocus() }
    }

    /**
     * Notifies the user action of page resume and dispose.
     */
    DisposableEffect(viewModel) {
        // This is keyed on viewModel, so a new instance first disposes the old one and then
        // resumes on the new one.
        viewModel.userAction.onPageResumed()
        onDispose { viewModel.userAction.onPageDisposed() }
    }

    PrexScaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            PrexAppBar(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp),
                navigation = PrexAppBarNavigation.emptySpace,
                title = { _ ->
                    SearchField(
                        modifier = Modifier.focusRequester(focusRequester),
                        ro = searchRO.value.searchFieldRO,
                        action = viewModel.userAction,
                    )
                },
                actions = { _ ->
                    SearchBackTextButton(action = viewModel.userAction)
                },
            )

        }
    ) {
        // The body gets the whole state, while the search field reads only searchFieldRO.
        SearchPageContent(
            modifier = Modifier
                .fillMaxSize()
                .background(color = PrexTheme.fdsColor.bgDefaultLevel0),
            ro = searchRO.value,
            action = viewModel.userAction,
        )

    }
}
