/*
 * Wraps a composable lambda that runs with a RowScope receiver in one of three content types; each
 * factory returns an anonymous object that only stores the lambda, without invoking it.
 */
package com.fenrolix.library.fds.unit.topAppBar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

interface TopAppBarContentsType {
    val contents: @Composable RowScope.() -> Unit
}

/**
 * Named like its return type so call sites read like a constructor call with a trailing lambda.
 */
fun TopAppBarEmptyContent(contents: @Composable RowScope.() -> Unit): TopAppBarEmptyContent =
    object : TopAppBarEmptyContent {
        override val contents: @Composable (RowScope.() -> Unit) = contents
    }

fun TopAppBar24DpContent(contents: @Composable RowScope.() -> Unit): TopAppBar24DpContent =
    object : TopAppBar24DpContent {
        override val contents: @Composable (RowScope.() -> Unit) = contents
    }

fun TopAppBar72DpContent(contents: @Composable RowScope.() -> Unit): TopAppBar72DpContent =
    object : TopAppBar72DpContent {
        override val contents: @Composable (RowScope.() -> Unit) = contents
    }
