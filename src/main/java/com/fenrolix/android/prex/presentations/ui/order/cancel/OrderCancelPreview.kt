package com.fenrolix.android.prex.presentations.ui.order.cancel

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.component.PrexText
import com.fenrolix.core.ext.taid
import com.fenrolix.core.theme.PrexTheme

/**
 * The RowScope parameter goes unused. This label carries a taid tag, and its text comes from a
 * numeric resource id rather than an R constant.
 */
private val lambda1: @Composable (RowScope) -> Unit = { PrexText(stringResource(2131886212), Modifier.taid("cancel_order_trigger_price"), PrexTheme.color.neutral3, textStyle = PrexTheme.typeScale.textRegularS) }
/**
 * The cancel label has no taid tag. It uses the sell-side red in the strong medium type style.
 */
private val lambda2: @Composable (RowScope) -> Unit = { PrexText(stringResource(R.string.Assets_r250401_Cancel_order), color = PrexTheme.color.productSellRed, textStyle = PrexTheme.typeScale.textStrongM) }
