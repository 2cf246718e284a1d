/*
 * Renders a string with inline HTML tags as Compose text. HtmlCompat parses the string, and asHTML
 * turns the resulting Android spans into an AnnotatedString, taking underline, bold/italic and
 * link styles from a caller-supplied map. When a link callback is given, the text is drawn with
 * ClickableText and a tap resolves to the URL annotation under it. Otherwise the text goes to
 * PrexText, which also receives decoration and align. defaultStyles supplies the map when none is
 * passed.
 */
package com.fenrolix.core.component

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.BulletSpan
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import com.fenrolix.core.theme.PrexTheme

/**
 * 특정 패턴으로 된 String문자열을 inline HTML 마크업을 적용한 특정 Style을 적용하여 출력합니다.
 *
 * @param text String : 대상 태그가 포함된 문자열
 * @param decoration TextDecoration : style[SpanStyle]에 개별적으로 지정되지 않은 경우 대체 되는 속성값
 * @param onLinkClick Function1<String, Unit>? : 대상 태그 클릭시 링크 주소를 받아 실행할 callback
 * @param styles Map<PrexHtmlTagStyle, SpanStyle> : PrexHtmlTagStyle에 따른 적용할 속성값
 */
@Composable
public fun PrexHtmlText(
  text: String,
  modifier: Modifier = Modifier,
  color: Color = PrexTheme.color.neutral1,
  decoration: TextDecoration? = null,
  align: TextAlign? = null,
  style: TextStyle = TextStyle.Default,
  overflow: TextOverflow = TextOverflow.Clip,
  softWrap: Boolean = true,
  maxLines: Int = Int.MAX_VALUE,
  onTextLayout: (TextLayoutResult) -> Unit = {},
  onLinkClick: ((String) -> Unit)? = null,
  styles: Map<PrexHtmlTagStyle, SpanStyle> = defaultStyles(),
): Unit {
  // The string is parsed again on every recomposition, because the call is not wrapped in
  // remember.
  val annotatedAppString = asHTML(
    htmlString = text,
    styleMaps = styles
  )
  // ClickableText takes no separate color parameter, so the color is merged into the style through
  // copy.
  if (onLinkClick != null) {
    // A tap reads annotations spanning exactly the tapped character offset, using the same key as
    // URL_TAG, and forwards the first URL found; taps outside any link do nothing.
    ClickableText(
      modifier = modifier,
      text = annotatedAppString,
      style = style.copy(color = color),
      softWrap = softWrap,
      overflow = overflow,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      onClick = { offset ->
        annotatedAppString.getStringAnnotations("url_tag", start = offset, end = offset).firstOrNull()?.let { result ->
          onLinkClick.invoke(result.item)
        }
      }
    )
  } else {
    PrexText(
      string = annotatedAppString,
      modifier = modifier,
      color = color,
      decoration = decoration,
      textAlign = align,
      overflow = overflow,
      softWrap = softWrap,
      maxLines = maxLines,
      onTextLayout = onTextLayout,
      style = style,
    )
  }
}

/**
 * This key ties the annotations written in asHTML to the lookup done in the click handler.
 */
private const val URL_TAG = "url_tag"

/**
 * PrexHtmlText에 전달되는 Text의 특정 Tag를 해석해 Style을 적용
 *
 * @param htmlString String HTML형태(/styles)의 문자열
 * @param styleMaps Map<PrexHtmlTagStyle, SpanStyle> 기준 HTML문장을 어떤 style로 바꿀지를 위한 매핑 테이블, 매핑이 없으면 HTML 표시만 함
 */
@Composable
private fun asHTML(
  htmlString: String,
  styleMaps: Map<PrexHtmlTagStyle, SpanStyle>,
): AnnotatedString =
  buildAnnotatedString {

    // Compact mode separates block elements with a single newline, and a br tag also becomes a
    // newline.
    val spanned: Spanned = HtmlCompat.fromHtml(htmlString, HtmlCompat.FROM_HTML_MODE_COMPACT)

    // SPANNED to AnnotatedString
    val htmlSpans: Array<out Any> = spanned.getSpans(0, spanned.length, Any::class.java)

    // The plain text is appended first and unchanged, so every span offset taken from spanned maps
    // one-to-one onto an index in the AnnotatedString.
    append(spanned.toString())

    // List bullet spans are dropped before matching, so list items get no style from the map.
    htmlSpans
      .filter { it !is BulletSpan }
      .forEach { span ->

      val spanStart = spanned.getSpanStart(span)
      val spanEnd = spanned.getSpanEnd(span)

      // Any other span type resolves to null and is left unstyled.
      val style: SpanStyle? =
        when (span) {

          is UnderlineSpan -> {
            styleMaps[PrexHtmlTagStyle.Underline]
          }

          is StyleSpan -> {

            // Overlapping bold and italic spans are handled one at a time, and each adds its own
            // style over its own range.
            when (span.style) {
              Typeface.BOLD -> styleMaps[PrexHtmlTagStyle.Bold]
              Typeface.ITALIC -> styleMaps[PrexHtmlTagStyle.Italic]
              Typeface.BOLD_ITALIC -> styleMaps[PrexHtmlTagStyle.BoldItalic]
              else -> null
            }
          }

          is URLSpan -> {

            // The URL annotation is added whether or not the map has a Link entry, so links stay
            // clickable even without a link style.
            addStringAnnotation(
              tag = URL_TAG,
              annotation = span.url,
              start = spanStart,
              end = spanEnd,
            )

            styleMaps[PrexHtmlTagStyle.Link]
          }

          else -> null
        }

      // For example, "이건 <b>볼드</b> 입니다." becomes the plain text "이건 볼드 입니다." with a bold span from
      // 3 to 5, so the Bold style covers only "볼드".
      if (style != null) addStyle(
        style = style,
        start = spanStart,
        end = spanEnd,
      )
    }
  }

@Composable
private fun linkTextColor(): Color {
  // A new TextView is built on each call just to read the default color of its theme link color
  // list.
  return Color(android.widget.TextView(LocalContext.current).linkTextColors.defaultColor)
}

/**
 * @return SpanStyle?
 * @sample
 * > StyleSpan(Typeface.BOLD).spanStyle()
 */
fun StyleSpan.spanStyle(): SpanStyle? =
  when (style) {
    // These styles are fixed and do not depend on any styles map; other values, such as
    // Typeface.NORMAL, return null.
    Typeface.BOLD -> SpanStyle(fontWeight = FontWeight.Bold)
    Typeface.ITALIC -> SpanStyle(fontStyle = FontStyle.Italic)
    Typeface.BOLD_ITALIC -> SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic)
    else -> null
  }


/**
 * This function must be composable because it reads PrexTheme; it runs as a default argument
 * inside the caller's composition.
 */
@Composable
private fun defaultStyles(): Map<PrexHtmlTagStyle, SpanStyle> = mapOf(
  PrexHtmlTagStyle.Link to SpanStyle(
      color = PrexTheme.color.primaryBlue,
      textDecoration = TextDecoration.Underline,
  ),
  PrexHtmlTagStyle.Underline to SpanStyle(
      textDecoration = TextDecoration.Underline,
  ),
  PrexHtmlTagStyle.Bold to SpanStyle(
      fontWeight = FontWeight.Bold,
  ),
  PrexHtmlTagStyle.Italic to SpanStyle(
      fontStyle = FontStyle.Italic,
  ),
  PrexHtmlTagStyle.BoldItalic to SpanStyle(
      fontWeight = FontWeight.Bold,
      fontStyle = FontStyle.Italic,
  ),
)

/**
 * The preview renders each supported tag with the default styles, with theme colors and type
 * scales, and with a custom map.
 */
@ThemePreviews
@Composable
fun HtmlTextPreView() {

  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {

    // No onLinkClick is passed here, so the link is styled through PrexText but cannot be clicked.
    PrexHtmlText("이건 <a href=\"https://play.google.com/store\">a 태그</a> 입니다.")
    PrexHtmlText("이건 <b>볼드</b> 입니다.")
    PrexHtmlText("이건 <u>언더라인</u> 입니다.")
    Spacer(Modifier.height(10.dp))
    PrexHtmlText(
      text = "이건 <a href=\"https://play.google.com/store\">a 태그</a> 입니다.",
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      style = PrexTheme.typeScale.textRegularS
    )
    PrexHtmlText(
      text = "이건 <b>볼드</b> 입니다.",
      color = PrexTheme.fdsColor.contentDefaultLevel1,
      style = PrexTheme.typeScale.titleStrongXS
    )
    // This custom map changes only the Underline entry, adding an accent color, so the underlined
    // word differs from the default.
    PrexHtmlText(
      text = "이건 <u>언더라인</u> 입니다!!!",
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      style = PrexTheme.typeScale.textRegularS,
      styles = mapOf(
        PrexHtmlTagStyle.Link to SpanStyle(
          color = PrexTheme.color.primaryBlue,
          textDecoration = TextDecoration.Underline
        ),
        PrexHtmlTagStyle.Underline to SpanStyle(
          color = PrexTheme.fdsColor.contentAccentBuy,
          textDecoration = TextDecoration.Underline
        ),
        PrexHtmlTagStyle.Bold to SpanStyle(
          fontWeight = FontWeight.Bold,
        ),
        PrexHtmlTagStyle.Italic to SpanStyle(
          fontStyle = FontStyle.Italic,
        ),
        PrexHtmlTagStyle.BoldItalic to SpanStyle(
          fontWeight = FontWeight.Bold,
          fontStyle = FontStyle.Italic,
        ),
      )
    )


    Spacer(Modifier.height(10.dp))

    PrexHtmlText(
      text = "이건 <a href=\"https://play.google.com/store\">a 태그</a> 입니다.",
      color = PrexTheme.fdsColor.contentDefaultLevel2,
      style = PrexTheme.typeScale.textRegularS
    )
    // The br tag places "볼드 입니다." on a new line.
    PrexHtmlText("이건 <br><b>볼드</b> 입니다.")
    PrexHtmlText("이건 <u>언더라인</u> 입니다.")

  }

}
