/*
 * Makes a BaseViewModel observe an owner's lifecycle only while this composable is in composition.
 */
package com.fenrolix.android.prex.presentations.ui.component

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

import com.fenrolix.android.prex.presentations.base.BaseViewModel

@Composable
fun LifeCycleEffect(
    viewModel: BaseViewModel,
    lifecycleOwner: LifecycleOwner
) {
    // Keyed on lifecycleOwner: when the owner changes, onDispose runs first and removes the old
    // registration before the viewModel is added again.
    DisposableEffect(lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
}
