package app.theme

import androidx.compose.ui.graphics.Color

/**
 * These are computed getters, so each read builds the Color from its packed Long. None is stored.
 */
val Color.Companion.Grey05: Color
    get() = Color(4294309365)

val Color.Companion.Grey15: Color
    get() = Color(4292532954)

val Color.Companion.Grey40: Color
    get() = Color(4288256409)

val Color.Companion.Grey55: Color
    get() = Color(4285361517)

/**
 * The dot between two texts of a caption row; the same value as Grey40.
 */
val Color.Companion.DotColor: Color
    get() = Color(4288256409)

val Color.Companion.Primary10: Color
    get() = Color(4294374143)

val Color.Companion.Primary100: Color
    get() = Color(4285086919)

val Color.Companion.Primary300: Color
    get() = Color(4281209705)

val Color.Companion.PrimaryGradientEnd: Color
    get() = Color(4288375807)

/**
 * Same value as Primary100, so the gradient starts on that color. Changing one does not change the
 * other.
 */
val Color.Companion.PrimaryGradientStart: Color
    get() = Color(4285086919)

val Color.Companion.Secondary10: Color
    get() = Color(4294897912)

val Color.Companion.Secondary200: Color
    get() = Color(4289674624)

val Color.Companion.Skeleton: Color
    get() = Color(4293124336)

val Color.Companion.Tertiary10: Color
    get() = Color(4293458683)

val Color.Companion.Tertiary300: Color
    get() = Color(4278225812)

val Color.Companion.TextGreen: Color
    get() = Color(4279613546)

/**
 * Behind the white stats of a finished workout; the same value as Primary100.
 */
val Color.Companion.StatsBackground: Color
    get() = Color(4285086919)
