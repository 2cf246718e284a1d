/*
 * Shows a language picker screen. LanguagePage collects the view model's LanguagePageRO flow and
 * passes it, with the view model's userAction, to Content. The app bar's back button calls
 * navigateUp. Content builds a title and a radio group from the items' names, preselects the first
 * item flagged selected, and reports a tap by sending that item's language code to clickLanguage.
 */
package com.fenrolix.android.prex.presentations.ui.language

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexAppBar
import com.fenrolix.core.component.PrexAppBarNavigation
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.parts.radioButton.RadioButtonContainers
import com.fenrolix.library.fds.parts.radioButton.RadioButtonSize
import com.fenrolix.library.fds.parts.radioButton.RadioButtonState
import com.fenrolix.library.fds.parts.radioButton.RadioButtons

@Composable
fun LanguagePage(languageViewModel: LanguageViewModel) {
    // Each new emission of the flow recomposes the page, and collection pauses while the lifecycle
    // is below STARTED.
    val ro by languageViewModel.languageROFlow.collectAsStateWithLifecycle()
    PrexScaffold(
        topBar = {
            PrexAppBar(
                modifier = Modifier.fillMaxWidth(),
                navigation = PrexAppBarNavigation.Back(
                    onClick = {
                        languageViewModel.navigateUp()
                    }
                ),
                title = {},
            )
        }
    ) {
        Content(
            ro = ro,
            action =languageViewModel.userAction
        )
    }
}

@Composable
private fun Content(
    ro: LanguagePageRO,
    action: LanguageUserAction,
) {
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 24.dp, end = 16.dp, bottom = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because maxLines is Int.MAX_VALUE, the title wraps over as many lines as it needs.
        PrexText(
            text = stringResource(R.string.language_page_title),
            color = PrexTheme.fdsColor.contentDefaultLevel4,
            maxLines = Int.MAX_VALUE,
            style = PrexTheme.typeScale.displayStrongL
        )
        Spacer(modifier = Modifier.height(36.dp))
        val listOfString = ro.languageItems.map { it.languageName }
        // indexOf gives -1 when no item is selected, for example for an empty RO, and -1 goes
        // straight to initialIndex. If several items are selected, the first one wins: the flags
        // [false, true, true] give 1.
        val idx = ro.languageItems.map { it.selected }.indexOf(true)
        // onClick maps the index back through the same languageItems list, so labels and codes
        // stay aligned by position. The selection shown comes from the selected flags, not from
        // selectedLanguageCode.
        RadioButtons(
            state = RadioButtonState.Enabled,
            size = RadioButtonSize.Large,
            labelTexts = listOfString,
            initialIndex = idx,
            verticalArrangement = RadioButtonContainers.vertical(Arrangement.spacedBy(24.dp)),
            onClick = { index -> action.clickLanguage(ro.languageItems[index].languageCode) }
        )
    }
}
