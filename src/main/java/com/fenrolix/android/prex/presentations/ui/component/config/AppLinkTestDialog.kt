package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.fenrolix.android.domain.navigation.NavDestinationPageKeys
import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.component.PrexTextField
import com.fenrolix.core.data.config.PrexApiEndpoint
import com.fenrolix.core.ext.singleClickable
import com.fenrolix.core.theme.PrexTheme

@Composable
fun AppLinkTestDialog(
    model: SecretConfigViewModel
) {
    val defaultHost = "https://${PrexApiEndpoint.Public.baseUrl}"
    // Keyed on defaultHost, so the user's edits to the host stay across recompositions and are
    // reset only if the base URL string itself changes.
    var strHost by remember(defaultHost) { mutableStateOf(defaultHost) }

    var path by remember { mutableStateOf("") }
    val link by remember(strHost, path) { mutableStateOf("${strHost}/$path") }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.Start
    ) {
        PrexText("AppLink Test",
            color = PrexTheme.color.neutral1,
            style = PrexTheme.typeScale.titleStrongM)

        Spacer(Modifier.height(8.dp))

        // Editing this field updates strHost, which invalidates the remembered link on the next
        // recomposition.
        PrexTextField(
            modifier = Modifier.fillMaxWidth(),
            value = strHost,
            onValueChange = {
                strHost = it
            },
            textStyle = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.neutral1,
            singleLine = false,
            isError = false,
            decorationBox = {
                Outlined(label = { Text("Host: ") })
            }
        )

        PrexTextField(
            modifier = Modifier.fillMaxWidth(),
            value = path,
            onValueChange = {
                path = it
            },
            textStyle = PrexTheme.typeScale.textStrongL,
            color = PrexTheme.color.neutral1,
            singleLine = false,
            isError = false,
            decorationBox = {
                Outlined(label = { Text("path: ") })
            }
        )

        // weight(1f) gives the key list all height left between the text fields and the button,
        // and its own scroll state lets long key lists scroll without moving the rest of the
        // column.
        Column(
            modifier = Modifier
                .weight(1f)
                .background(PrexTheme.color.neutral6)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Each key becomes one fixed 40dp row; the loop relies on the keys being strings,
            // since each one is assigned straight to path.
            for (key in NavDestinationPageKeys) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .height(40.dp)
                    .singleClickable {
                        // Tapping a row replaces whatever path was typed, and this also updates
                        // the path field's text.
                        path = key
                    },
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start
                ) {
                    PrexText(key,
                        color = PrexTheme.color.neutral1,
                        style = PrexTheme.typeScale.textRegularM)
                }
            }
        }

        Button(
            modifier = Modifier.fillMaxWidth(),
            colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue),
            onClick = {
            model.excuteAppLink(link)
        }) {
            Text("Simulate App Link")
        }
    }
}
