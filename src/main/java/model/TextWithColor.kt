/*
 * Pairs a text with a color that is kept as an unparsed string.
 */
package model

class TextWithColor(
        val text: String,
        val color: String
)
