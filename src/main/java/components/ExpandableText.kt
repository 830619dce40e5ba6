package components

import androidx.compose.foundation.clickable
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.TextUnit

/**
 * Text cut to collapsedMaxLine lines and ending in showMoreText when it is longer; a tap shows all of it, followed
 * by showLessText, and another tap collapses it again.
 */
@Composable
@JvmName("expandableText")
fun expandableText(
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    style: TextStyle = LocalTextStyle.current,
    fontStyle: FontStyle? = null,
    text: String,
    collapsedMaxLine: Int = 3,
    showMoreText: String = "... more",
    showMoreStyle: SpanStyle = SpanStyle(fontWeight = FontWeight.Bold),
    showLessText: String = " less",
    showLessStyle: SpanStyle = showMoreStyle,
    textAlign: TextAlign? = null,
    fontSize: TextUnit = TextUnit.Unspecified,
    color: Color = Color.Unspecified,
) {
    // Not keyed to text, so the expanded state survives a new text; the two values below are keyed
    // to text and reset, so a new text is measured afresh.
    var expanded by remember { mutableStateOf(false) }
    // Only ever set to true, and only from a collapsed layout; once true the text stays clickable
    // until the text changes.
    var overflowing by remember(text) { mutableStateOf(false) }
    var lastCharIndex by remember(text) { mutableIntStateOf(0) }
    Text(
        text = buildAnnotatedString {
            when {
                // Also the first pass: the full text is laid out with collapsedMaxLine lines so
                // onTextLayout can detect the overflow.
                !overflowing -> append(text)
                expanded -> { append(text); withStyle(showLessStyle) { append(showLessText) } }
                else -> {
                    // Makes room for the label on the last visible line. Example: lastCharIndex
                    // 120 and "... more" (8 chars) keep the first 112 chars, minus trailing
                    // spaces.
                    append(text.take(lastCharIndex).dropLast(showMoreText.length).trimEnd())
                    withStyle(showMoreStyle) { append(showMoreText) }
                }
            }
        },
        modifier = modifier.clickable(overflowing) { expanded = !expanded }.then(textModifier),
        color = color, fontSize = fontSize, fontStyle = fontStyle, textAlign = textAlign, style = style,
        maxLines = if (expanded) Int.MAX_VALUE else collapsedMaxLine,
        onTextLayout = { result ->
            if (!expanded && result.hasVisualOverflow) {
                overflowing = true
                // Line indices start at 0, so this is the offset just past the last visible line;
                // collapsedMaxLine must be at least 1. It is taken again whenever the collapsed
                // text still overflows.
                lastCharIndex = result.getLineEnd(collapsedMaxLine - 1)
            }
        },
    )
}
