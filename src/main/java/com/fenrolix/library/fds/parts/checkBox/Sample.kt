/*
 * Four public preview-style composables each wrap a private wrapper in FdsTheme, so that the
 * sample content is composed inside the library theme. Each wrapper only invokes one lambda from
 * ComposableSingletonsSample, and the public functions add nothing else.
 */
package com.fenrolix.library.fds.parts.checkBox

import androidx.compose.runtime.Composable
import com.fenrolix.library.fds.foundation.theme.FdsTheme

@Composable
fun CheckBoxWithLabelSample() {
    // The theme wraps the call to the wrapper rather than sitting inside it, so everything the
    // lambda emits is composed within FdsTheme.
    FdsTheme {
        CheckBoxWithLabelSampleWrapper()
    }
}

@Composable
fun CheckBoxWithLabelErrorSample() {
    FdsTheme {
        CheckBoxWithLabelErrorSampleWrapper()
    }
}

@Composable
fun CheckBoxExtensionSample() {
    FdsTheme {
        CheckBoxExtensionSampleWrapper()
    }
}

@Composable
fun CheckBoxExtensionErrorSample() {
    FdsTheme {
        CheckBoxExtensionErrorSampleWrapper()
    }
}

// The samples' contents are held in ComposableSingletonsSample.
@Composable
private fun CheckBoxWithLabelSampleWrapper() = ComposableSingletonsSample.lambda5()

@Composable
private fun CheckBoxWithLabelErrorSampleWrapper() = ComposableSingletonsSample.lambda6()

@Composable
private fun CheckBoxExtensionSampleWrapper() = ComposableSingletonsSample.lambda2()

@Composable
private fun CheckBoxExtensionErrorSampleWrapper() = ComposableSingletonsSample.lambda4()
