/*
 * Wraps a ColumnScope by delegation, so item composables keep column modifiers.
 */
package com.fenrolix.trade.presentation.component.carousel.symbolItem

import androidx.compose.foundation.layout.ColumnScope

class SymbolCarouselItemScope(columnScope: ColumnScope) : ColumnScope by columnScope
