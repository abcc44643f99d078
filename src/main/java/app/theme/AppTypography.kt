/*
 * Defines the app's shared text styles, all built on one font family made from four bundled font
 * resources, each mapped to a weight. Every style is created once in the object's initializer,
 * which assigns `fontFamily` first because each style reads it. No style sets a weight, so the
 * weight a caller adds picks which of the four fonts is drawn.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.diet.graphql.R

object AppTypography {
    private val fontFamily: FontFamily
    val headline: TextStyle
    val title: TextStyle
    val subheading: TextStyle
    val label: TextStyle
    val bodyLarge: TextStyle
    val bodyMedium: TextStyle
    val bodySmall: TextStyle
    val labelSmall: TextStyle
    val caption: TextStyle

    init {
        // Each val above has no initializer, so Kotlin requires exactly one assignment of each
        // here, and reading one before its assignment is a compile error.
        fontFamily = FontFamily(
            fonts = listOf(
                Font(R.font.regular, FontWeight.Normal),
                Font(R.font.medium, FontWeight.Medium),
                Font(R.font.semi_bold, FontWeight.SemiBold),
                Font(R.font.bold, FontWeight.Bold)
            )
        )
        headline = TextStyle(
            fontFamily = fontFamily,
            fontSize = 20.sp,
            lineHeight = 23.sp,
            letterSpacing = (-0.3).sp
        )
        // Differs from headline only in size, 18sp against 20sp.
        title = TextStyle(
            fontFamily = fontFamily,
            fontSize = 18.sp,
            lineHeight = 23.sp,
            letterSpacing = (-0.3).sp
        )
        // Has no letter spacing, like caption, with which it shares every value.
        subheading = TextStyle(
            fontFamily = fontFamily,
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
        // Same 16sp size as bodyLarge but a taller 24sp line height.
        label = TextStyle(
            fontFamily = fontFamily,
            fontSize = 16.sp,
            lineHeight = 24.sp,
            letterSpacing = (-0.3).sp
        )
        bodyLarge = TextStyle(
            fontFamily = fontFamily,
            fontSize = 16.sp,
            lineHeight = 18.sp,
            letterSpacing = (-0.3).sp
        )
        // Holds the same values as bodyLarge.
        bodyMedium = TextStyle(
            fontFamily = fontFamily,
            fontSize = 16.sp,
            lineHeight = 18.sp,
            letterSpacing = (-0.3).sp
        )
        bodySmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 14.sp,
            lineHeight = 16.sp,
            letterSpacing = (-0.3).sp
        )
        labelSmall = TextStyle(
            fontFamily = fontFamily,
            fontSize = 12.sp,
            lineHeight = 14.sp,
            letterSpacing = (-0.3).sp
        )
        // Small text over images and above headings, e.g. a module's title.
        caption = TextStyle(
            fontFamily = fontFamily,
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
    }
}
