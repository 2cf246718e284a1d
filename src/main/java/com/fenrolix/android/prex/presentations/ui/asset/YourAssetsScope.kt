package com.fenrolix.android.prex.presentations.ui.asset

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import com.fenrolix.android.entities.asset.PositionsTab

import kotlin.DeprecationLevel

/**
 * Forwards every LazyListScope call to listScope. selectedSpotPositionTab is shared MutableState,
 * so a write recomposes every reader.
 */
class YourAssetsScope(
    private val listScope: LazyListScope,
    val showPlaceholder: Boolean,
    val selectedSpotPositionTab: MutableState<PositionsTab>,
) : LazyListScope {
    override fun stickyHeader(key: Any?, contentType: Any?,content: @Composable LazyItemScope.() -> Unit) =
        listScope.stickyHeader(key, contentType, content)

    /**
     * Hidden overloads still belong to the interface and must be overridden; forwarding keeps old
     * call paths working.
     */
    @Suppress("DEPRECATION")
    @Deprecated(
        level = DeprecationLevel.HIDDEN,
        message = "Use the non deprecated overload"
    )
    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        itemContent: @Composable (LazyItemScope.(Int) -> Unit)
    ) {

        listScope.items(count, key, itemContent)
    }

    override fun items(
        count: Int,
        key: ((Int) -> Any)?,
        contentType: (Int) -> Any?,
        itemContent: @Composable LazyItemScope.(Int) -> Unit
    ) = listScope.items(count, key, contentType, itemContent)

    @Deprecated(level = DeprecationLevel.HIDDEN, message = "Use the non deprecated overload")
    override fun item(key: Any?, content: @Composable LazyItemScope.() -> Unit) {
        listScope.item(key, content)
    }

    override fun item(key: Any?, contentType: Any?, content: @Composable LazyItemScope.() -> Unit) {
        listScope.item(key, contentType, content)
    }
}
