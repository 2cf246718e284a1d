/*
 * Gives the name, price and fluctuation texts of a category row taid modifiers that join the
 * LocalCategoryAID value, a kind word and the category with underscores.
 */
package com.fenrolix.trade.presentation.component.categoryItem

import androidx.compose.runtime.compositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import com.fenrolix.core.ext.taid

internal val LocalCategoryAID = compositionLocalOf { "" }

/**
 * With LocalCategoryAID "home" and category "DeFi", this passes "home_category_DeFi" to taid; with
 * no provider the string starts "_category_".
 */
internal fun Modifier.categoryTaid(category: String): Modifier = composed { taid(LocalCategoryAID.current + "_" + "category" + "_" + category) }

internal fun Modifier.priceTaid(category: String): Modifier = composed { taid(LocalCategoryAID.current + "_" + "price" + "_" + category) }

internal fun Modifier.fluctuationTaid(category: String): Modifier = composed { taid(LocalCategoryAID.current + "_" + "fluctuation" + "_" + category) }
