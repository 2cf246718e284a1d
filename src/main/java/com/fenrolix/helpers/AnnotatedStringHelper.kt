/*
 * Builds one styled AnnotatedString from several ClickableString pieces, in order, and a map from
 * each piece's tag to its click handler. Each piece's range is tagged with its hashCode as a
 * string, so the tag of an annotation found at an offset is the key into the map.
 */
package com.fenrolix.helpers

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

/**
 * AnnotatedString Helper
 */
class AnnotatedStringHelper {
    companion object {
        @Composable
        fun makeClickableStringAndClickMap(vararg strings: ClickableString): Pair<AnnotatedString, Map<String, (() -> Unit)?>> {
            // Pieces with equal hash codes share a key, and associate keeps the last one's
            // handler.
            val clickMap = strings.associate { it.hashCode().toString() to it.clickEvent }
            val annotatedString = buildAnnotatedString {
                var startIndex = 0
                strings.forEach {
                    withStyle(
                        SpanStyle(
                            color = it.color,
                            fontSize = it.style.fontSize,
                        ).copy(
                            fontWeight = it.style.fontWeight,
                            fontStyle = it.style.fontStyle,
                            textDecoration = it.textDecoration,
                        )
                    ) {
                        // Ranges are end-exclusive and consecutive: pieces "Hi" and "there" get 0
                        // to 2 and 2 to 7.
                        var endIndex = startIndex + it.text.length
                        addStringAnnotation(
                            tag = it.hashCode().toString(),
                            annotation = "",
                            start = startIndex,
                            end = endIndex
                        )
                        append(text = it.text)
                        startIndex = endIndex
                    }
                }
            }
            return annotatedString to clickMap
        }
    }
}
