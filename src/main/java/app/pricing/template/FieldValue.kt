/*
 * Pairs a field's kind with its raw string value, which is never null.
 */
package app.pricing.template

class FieldValue(
    val type: FieldType,
    val value: String,
)
