package com.fenrolix.helpers

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf
import com.fenrolix.core.helpers.tti.TTIHelper

/**
 * Reading this without an enclosing provider throws, so an ancestor must provide one.
 */
val LocalTTIHelper : ProvidableCompositionLocal<TTIHelper> = compositionLocalOf {
    error("No TTIHelper provided")
}
