/*
 * Shows the view model's analytics log as a full-screen scrollable list, with a Clear button
 * pinned over its bottom edge. Entries come from a state flow, so clearing through the model
 * empties the list once the flow emits the new value.
 */
package com.fenrolix.android.prex.presentations.ui.component.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.fenrolix.android.prex.presentations.ui.etc.SecretConfigViewModel
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.theme.PrexTheme

@Composable
internal fun PrexAnalyticsLogDialog(
  model: SecretConfigViewModel,
) {
  // Collection pauses while the lifecycle is below STARTED, and each new emission recomposes the
  // list.
  val logs by model.analyticsLog.collectAsStateWithLifecycle()
  Box(
    modifier = Modifier.fillMaxSize(),
    contentAlignment = Alignment.TopStart
  ) {
    LazyColumn {
      items(logs) {
        // Each entry renders as its first and second parts, so ("a", "b") shows "[a] b"; unlimited
        // lines let long entries wrap instead of being cut off.
        PrexText(text = "[${it.first}] ${it.second}", modifier = Modifier
          .fillMaxWidth()
          .padding(horizontal = 16.dp, vertical = 8.dp), maxLines = Int.MAX_VALUE)
      }

      // Bottom space so the last entries are not hidden behind the button
      item {
         Spacer(modifier = Modifier.height(100.dp))
      }
    }
    // Drawn after the list inside the Box, so it sits on top of the list rather than below it.
    Button(
      onClick = { model.clearAnalyticsLog() },
      modifier = Modifier
        .fillMaxWidth()
        .padding(16.dp)
        .align(Alignment.BottomCenter),
      colors = ButtonDefaults.buttonColors(containerColor = PrexTheme.color.primaryBlue)
    ) {
      PrexText(text = "Clear", style = PrexTheme.typeScale.textRegularL, color = PrexTheme.color.white)
    }
  }
}
