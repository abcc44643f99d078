package app.pricing.template

import android.graphics.Color

class FieldMap(private val fields: Map<String, FieldValue>) {

    // The default is only applied to an existing COLOR field whose value is empty; a missing field yields 0.
    fun getColor(name: String, default: String? = null): Int {
        val field: FieldValue? = fields[name]?.takeIf { it.type == FieldType.COLOR }
        return when {
            field == null -> 0
            // Color.parseColor throws on malformed input, and nothing here catches it.
            field.value.isNotEmpty() -> Color.parseColor(field.value)
            default != null && default.isNotEmpty() -> Color.parseColor(default)
            else -> 0
        }
    }

    fun getText(name: String): String {
        // A field of the other type counts as missing and yields empty text.
        val field: FieldValue? = fields[name]?.takeIf { it.type == FieldType.TEXT }
        return when {
            field != null -> field.value
            else -> ""
        }
    }
}
