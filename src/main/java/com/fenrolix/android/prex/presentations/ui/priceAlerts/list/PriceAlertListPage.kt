/*
 * Renders the price alert list screen from the view model's `ro` state, re-reading it on every
 * emission to fill the app bar title and the list. The system back gesture and the close icon both
 * call `userAction.close`, so every way out of the screen goes through that one handler. Rendering
 * the rows is left to `ListContent`.
 */
package com.fenrolix.android.prex.presentations.ui.priceAlerts.list

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.fenrolix.android.prex.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.order.presentation.priceAlert.list.ListContent

/**
 * - Overview
 * - AppBar: [ MarketName price alert ] [ ⊗ ]
 * - List Section
 *  - Alert List
 * */
@Composable
fun PriceAlertListPage(viewModel: PriceAlertListViewModel) {
	// Collection pauses while the lifecycle is below STARTED and resumes with the latest value.
	val ro by viewModel.ro.collectAsStateWithLifecycle()

	// Intercepts system back while this page is composed, so the screen is not popped before close
	// runs.
	BackHandler {
		viewModel.userAction.close()
	}

	// The full-width Box centers the title across the bar even though the action slot takes space.
	PrexScaffold(
		topBar = {  PrexAppBar(title = { Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) { PrexText(text= "${ro.displayShortName} price alert", color = PrexTheme.color.neutral1, style = PrexTheme.typeScale.titleStrongXS) } }, actions ={ IconButton(onClick = viewModel.userAction::close) { Icon(painter = painterResource(R.drawable.icon_bold_ic_close_20), contentDescription = null) } } )  },
	) {
		// List interactions go to the same userAction object as back and close.
		ListContent(ro, viewModel.userAction)
	}
}
