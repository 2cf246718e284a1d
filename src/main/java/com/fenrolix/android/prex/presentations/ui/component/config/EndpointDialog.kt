/*
 * Shows a full-screen dialog that lists every PrexApiEndpoint value as a radio row and lets the
 * user pick one, with a URL text field and a tappable history list shown only while Custom is
 * selected. The pending choice and URL live in saveable state seeded from endpoint and
 * savedCustomUrl, and each row writes to that state through PrexSecretEndpointRadioButton or the
 * history items. Pressing Ok compares the pending values with the ones passed in: if neither
 * changed it calls onClose, otherwise it calls saveEndpoint and leaves onClose uncalled.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

import com.fenrolix.android.prex.presentations.ui.component.PrexBasicTextField
import com.fenrolix.android.prex.presentations.ui.component.prexBorderAndNoBackgroundColors
import com.fenrolix.core.component.PrexScaffold
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexSecretEndpointConfigDialog(
    endpoint: PrexApiEndpoint,
    savedCustomUrl: String,
    saveEndpoint: (endpoint: PrexApiEndpoint, url: String) -> Unit,
    customEndpointHistory: List<String>,
    onClose: () -> Unit,
) {
    val focusRequester = remember { FocusRequester() }

    // Shared row height for every endpoint row and for the Ok row.
    val height = 50.dp
    // Seeded once from the parameters; because rememberSaveable has no keys here, a later change
    // to endpoint or savedCustomUrl does not reset the pending values, while a configuration
    // change keeps them.
    val (newSelectedEndpoint, endpointSetter) = rememberSaveable { mutableStateOf(endpoint) }
    val customEndpointState = rememberSaveable { mutableStateOf(savedCustomUrl) }

    Dialog(
        onDismissRequest = onClose,
        properties = DialogProperties(
            usePlatformDefaultWidth = false
        ),
    ) {
        PrexScaffold(
            modifier = Modifier.fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState())
            ) {
                // The lambda parameter shadows the function's endpoint, so inside this loop
                // endpoint is the row's value, while the Ok handler below still reads the original
                // parameter.
                PrexApiEndpoint.values().forEach { endpoint ->
                    Column(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(height),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // onClick is the state setter itself, so tapping a row only updates
                            // the pending selection and saves nothing.
                            PrexSecretEndpointRadioButton(
                                endpoint = endpoint,
                                selectedEndpoint = newSelectedEndpoint,
                                onClick = endpointSetter
                            )
                            // True only on the Custom row while Custom is the pending choice, so
                            // the text field appears beside that one radio button.
                            if (endpoint == PrexApiEndpoint.Custom && newSelectedEndpoint == PrexApiEndpoint.Custom) {
                                // Keyed on Unit, so it runs each time this branch enters
                                // composition, that is, each time Custom becomes selected, moving
                                // focus into the URL field attached through focusRequester below.
                                LaunchedEffect(Unit) {
                                    focusRequester.requestFocus()
                                }
                                Spacer(modifier = Modifier.width(16.dp))
                                PrexBasicTextField(
                                    value = customEndpointState.value,
                                    onValueChange = { customEndpointState.value = it },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .focusRequester(focusRequester),
                                    textStyle = TextStyle(
                                        color = PrexTheme.color.neutral1
                                    ),
                                    visualTransformation = VisualTransformation.None,
                                    keyboardOptions = KeyboardOptions.Default,
                                    keyboardActions = KeyboardActions.Default,
                                    colors = prexBorderAndNoBackgroundColors(PrexTheme.color.neutral1),
                                )
                                Spacer(modifier = Modifier.width(16.dp))
                            }
                        }
                        if (endpoint == PrexApiEndpoint.Custom && newSelectedEndpoint == PrexApiEndpoint.Custom) {
                            // Sits inside a vertically scrolling Column, so the lazy list needs
                            // the 150.dp maximum height; Compose rejects a lazy list measured with
                            // unbounded height in the scroll direction.
                            LazyColumn(
                                modifier = Modifier.fillMaxWidth()
                                    .heightIn(max = 150.dp)
                                    .padding(start = 40.dp, end = 16.dp)
                            ) {
                                // An empty history renders no rows; tapping an entry replaces the
                                // whole URL text but leaves the selection unchanged.
                                items(customEndpointHistory) { item ->
                                    PrexText(
                                        text = item,
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .background(PrexTheme.fdsColor.bgDefaultLevel1)
                                            .padding(5.dp)
                                            .singleClickable {
                                                customEndpointState.value = item
                                            },
                                        style = PrexTheme.typeScale.textRegularL,
                                    )
                                }
                            }
                        }
                    }
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(height),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Spacer(modifier = Modifier.width(16.dp))
                    PrexText(
                        text = "Ok",
                        modifier = Modifier.singleClickable {
                            // Both parts must match for a plain close. For example, with endpoint
                            // A passed in, selecting Custom, editing the URL and then selecting A
                            // again still calls saveEndpoint with A and the edited URL, because
                            // the text differs from savedCustomUrl.
                            if (
                                newSelectedEndpoint == endpoint &&
                                savedCustomUrl == customEndpointState.value
                            ) {
                                onClose()
                            } else {
                                // The URL is passed whatever endpoint is selected, so a non-Custom
                                // choice still carries the current text.
                                saveEndpoint(
                                    newSelectedEndpoint,
                                    customEndpointState.value
                                )
                            }
                        }
                    )
                }
            }
        }
    }
}

/**
 * inline with noinline onClick, because onClick is captured in a lambda and called from two places
 * rather than invoked directly.
 */
@Composable
private inline fun PrexSecretEndpointRadioButton(
    endpoint: PrexApiEndpoint,
    selectedEndpoint: PrexApiEndpoint,
    noinline onClick: (PrexApiEndpoint) -> Unit,
) {
    // The enum constant's name is shown verbatim as the label.
    val endpointType = endpoint.name
    val isSelected = selectedEndpoint == endpoint
    // Wraps the callback with this row's endpoint so the radio button and the label select the
    // same value.
    val origin: () -> Unit = { onClick(endpoint) }
    Row(
        verticalAlignment = Alignment.CenterVertically
    ) {
        RadioButton(
            selected = isSelected,
            onClick = { origin() },
            colors = RadioButtonDefaults.colors(
                unselectedColor = PrexTheme.color.neutral3
            )
        )
        Spacer(modifier = Modifier.width(4.dp))
        // Making the label clickable too widens the tap target to the text, not just the radio
        // circle.
        PrexText(
            text = endpointType,
            modifier = Modifier.singleClickable { origin() },
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.textRegularS,
        )
    }
}
