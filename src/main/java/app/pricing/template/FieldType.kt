/*
 * Kinds of field that FieldMap tells apart when it reads values.
 */
package app.pricing.template

enum class FieldType {
    TEXT,
    COLOR
}
