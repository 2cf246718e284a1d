/*
 * Holds composable lambdas as fields of nested singleton objects, so each lambda is created once
 * and reused by the header's symbol info, price info and header previews. The preview lambdas
 * render their composables with the preview render objects and with actions built from
 * PreviewBaseOrderUserAction.
 */
package com.fenrolix.order.presentation.form.header

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.fenrolix.core.component.PrexIcon
import com.fenrolix.core.theme.PrexTheme
import com.fenrolix.library.fds.R
import com.fenrolix.order.presentation.form.PreviewBaseOrderUserAction

// Shared composable lambdas used by the header's symbol info, price info and preview content.
internal object ComposableSingletons {
    object SymbolInfoLambdas {
        /**
         * Draws a 16dp search icon tinted with the theme's level-4 default content color, inside a
         * BoxScope.
         */
        internal val lambda1: @Composable BoxScope.() -> Unit = {
            PrexIcon(Modifier.size(16.dp), resId = R.drawable.search_icon, tint = PrexTheme.fdsColor.contentDefaultLevel4)
        }
        /**
         * Pairs the preview symbol data with a symbol-info action wrapped around the preview user
         * action.
         */
        internal val lambda2: @Composable () -> Unit = {
            SymbolInfo(ro = SymbolInfoRO.preview, action = orderFormSymbolInfoUserAction(PreviewBaseOrderUserAction))
        }
    }
    object PriceInfoLambdas {
        internal val lambda1: @Composable () -> Unit = {
            PriceInfo(ro = PriceInfoRO.preview)
        }
    }
    object HeaderLambdas {
        internal val lambda1: @Composable () -> Unit = {
            OrderFormHeader(headerRO = OrderFormHeaderRO.preview, action = orderFormHeaderUserAction(PreviewBaseOrderUserAction))
        }
    }
}
