package app.text

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Return if this [TextLayoutResult] can be reused for a new [text] and [style] without
 * executing text layout again.
 */
fun TextLayoutResult.canReuse(
    text: AnnotatedString,
    style: TextStyle,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver,
    constraints: Constraints
): Boolean {
    val currentInput = this.layoutInput
    // A resolved font has changed since this layout was made
    if (multiParagraph.intrinsics.hasStaleResolvedFonts) return false

    // Style is compared only on layout-affecting attributes, so a change that only affects
    // drawing, such as color, still allows reuse.
    val canReuse = currentInput.text == text &&
            currentInput.style.hasSameLayoutAffectingAttributes(style) &&
            currentInput.placeholders == placeholders &&
            currentInput.maxLines == maxLines &&
            currentInput.softWrap == softWrap &&
            currentInput.overflow == overflow &&
            currentInput.density == density &&
            currentInput.layoutDirection == layoutDirection &&
            currentInput.fontFamilyResolver == fontFamilyResolver

    if (!canReuse) {
        return false
    }

    // Min width is checked before the early return below, because it applies even when text does
    // not wrap.
    if (constraints.minWidth != currentInput.constraints.minWidth) return false
    // Without wrapping or ellipsis the maximum width does not affect the layout
    if (!softWrap && overflow != TextOverflow.Ellipsis) return true
    // With wrapping or ellipsis, these bounds decide line breaks and truncation. A different
    // maxWidth or maxHeight forces a new layout.
    return constraints.maxWidth == currentInput.constraints.maxWidth &&
            constraints.maxHeight == currentInput.constraints.maxHeight
}
