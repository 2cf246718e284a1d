/*
 * Renders images for the presentation layer, either remote SVGs loaded through Coil or local
 * vector drawables. PrexAsyncSvgImage builds an ImageRequest when it has a model and otherwise
 * falls back to a local icon. SymbolImage wraps it and supplies DefaultSymbolPlaceHolder as the
 * error content, so a failed load shows a tinted placeholder. PrexImage draws a drawable resource
 * as an ImageVector with an optional tint.
 */
package com.fenrolix.core.component

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.HelpOutline
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.vectorResource
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImage
import coil.compose.SubcomposeAsyncImageScope
import coil.decode.SvgDecoder
import coil.request.CachePolicy
import coil.request.ImageRequest
import com.android.fenrolix.core.presentation.R
import com.fenrolix.core.theme.PrexTheme

@Composable
fun PrexAsyncSvgImage(
    model: String?,
    modifier: Modifier = Modifier,
    showLoading: Boolean = false,
    fallbackIcon: Int? = null,
    errorContent: @Composable (SubcomposeAsyncImageScope.(AsyncImagePainter.State.Error) -> Unit)? = null,
    onSuccess: ((AsyncImagePainter.State.Success) -> Unit)? = null,
    onError: ((AsyncImagePainter.State.Error) -> Unit)? = null,
    contentDescription: String? = null,
    policy: CachePolicy = CachePolicy.ENABLED,
    scale: ContentScale = ContentScale.Fit,
    filter: ColorFilter? = null
) {
    // A null or empty model skips Coil entirely and goes to the fallback branch, so no request is
    // built for it.
    if (model.isNullOrEmpty().not()) {
        val context = LocalContext.current
        // The SVG decoder factory is set explicitly so Coil can decode SVG sources, and the one
        // policy drives both memory and disk caching, so CachePolicy.DISABLED turns off both.
        val request = ImageRequest.Builder(context)
            .data(model)
            .decoderFactory(SvgDecoder.Factory())
            .memoryCachePolicy(policy)
            .diskCachePolicy(policy)
            .build()

        SubcomposeAsyncImage(
            model = request,
            contentDescription = contentDescription,
            modifier = modifier,
            loading = if (showLoading) {
                {
                    /* loading */
                }
            } else {
                null
            },
            error = errorContent,
            onSuccess = onSuccess,
            onError = onError,
            contentScale = scale,
            colorFilter = filter
        )
    } else {
        // A fallback icon is drawn at its own size through wrapContentSize, and the caller's
        // modifier and contentDescription are not passed to it.
        fallbackIcon?.let {
            PrexIcon(
                modifier = Modifier.wrapContentSize(),
                resId = it
            )
        } ?: run {
            // This runs only when fallbackIcon is null, and the generic help icon keeps the
            // caller's modifier and description, tinted neutral3.
            Icon(
                imageVector = Icons.AutoMirrored.Filled.HelpOutline,
                contentDescription = contentDescription,
                modifier = modifier,
                tint = PrexTheme.color.neutral3
            )
        }
    }
}

@Composable
fun SymbolImage(
    modifier: Modifier = Modifier,
    model: String?,
    contentDescription: String? = null,
    placeholderTint: Color = PrexTheme.color.neutral4
) {
    // Failed loads show DefaultSymbolPlaceHolder in placeholderTint, but a null or empty model
    // never reaches Coil, so it shows the help icon instead.
    PrexAsyncSvgImage(
        modifier = modifier,
        model = model,
        errorContent = { DefaultSymbolPlaceHolder(placeholderTint) },
        contentDescription = contentDescription
    )
}

@Composable
fun DefaultSymbolPlaceHolder(tint: Color = PrexTheme.color.neutral4) {
    // A black circle is painted behind the tinted drawable, sized to the icon's wrapped content.
    PrexIcon(
        modifier = Modifier
            .wrapContentSize()
            .background(color = Color.Black, shape = CircleShape),
        resId = R.drawable.ic_default_symbol_placeholder,
        contentDescription = "DefaultSymbolPlaceHolder",
        tint = tint
    )
}

@Composable
fun PrexImage(
    modifier: Modifier = Modifier,
    @DrawableRes imageRes: Int,
    contentDescription: String? = null,
    tint: Color? = null,
    scale: ContentScale = ContentScale.Fit
) {
    // vectorResource expects a vector drawable resource, and a null tint gives no color filter, so
    // the image keeps its own colors.
    Image(
        imageVector = ImageVector.vectorResource(id = imageRes),
        contentDescription = contentDescription,
        modifier = modifier,
        contentScale = scale,
        colorFilter = tint?.let {
            ColorFilter.tint(it)
        }
    )
}
