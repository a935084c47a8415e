// Java-callable calls of material3's AnnotatedString Text, ProvideTextStyle and LocalTextStyle: each member calls
// the library function it stands for. The Java sources called them through ComposeUtils2.java, a copy of material3's
// Text.kt that stays out; Java cannot call the real Text (its JVM name is mangled), so the calls come here (the String
// Text goes to com.priviren.app.compose.UiText.Text). The Text here has the library function's parameters in the same
// order (Color and TextUnit are their packed longs on the JVM, TextOverflow its int), so the composer, changed and
// default ints the Java callers pass line up with the ones the Compose compiler appends.
@file:JvmName("TextCalls")

package app.core

import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit

/** material3 LocalTextStyle. */
@JvmField
val LocalTextStyle: ProvidableCompositionLocal<TextStyle> = androidx.compose.material3.LocalTextStyle

/** material3 ProvideTextStyle(value, content). */
@Composable
fun ProvideStyle(value: TextStyle, content: @Composable () -> Unit) = ProvideTextStyle(value, content)

/** material3 Text(text: AnnotatedString, ..., inlineContent, onTextLayout, style). */
@JvmName("annotatedTextFieldWithMap")
@Composable
fun annotatedTextFieldWithMap(
    text: AnnotatedString, modifier: Modifier = Modifier, color: Color = Color.Unspecified, fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null, fontWeight: FontWeight? = null, fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified, textDecoration: TextDecoration? = null, textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified, overflow: TextOverflow = TextOverflow.Clip, softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE, minLines: Int = 1, inlineContent: Map<String, InlineTextContent> = mapOf(),
    onTextLayout: (TextLayoutResult) -> Unit = {}, style: TextStyle = androidx.compose.material3.LocalTextStyle.current,
) = Text(
    text = text, modifier = modifier, color = color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight,
    fontFamily = fontFamily, letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign,
    lineHeight = lineHeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines,
    inlineContent = inlineContent, onTextLayout = onTextLayout, style = style,
)
