/*
 * Turns the field lists of a price list and of its products into FieldMap lookups, so the builders
 * can read colors and text by name. Null lists and null entries are dropped, and a null value
 * becomes an empty string. Each style enum reduces to COLOR or TEXT, with UNKNOWN__ treated as
 * TEXT.
 */
package app.pricing.template

import app.exercise.BackgroundStyle
import app.exercise.OverlayStyle
import app.pricing4.PricesQuery

fun PricesQuery.AsPriceList.toFieldMap(): FieldMap {

    // associate keeps the last pair when two fields share a name, so a later duplicate replaces an
    // earlier one.
    val fieldMap: Map<String, FieldValue>? = fields?.filterNotNull()?.associate { it.name to it.toFieldValue() }
    return FieldMap(fieldMap ?: mapOf())
}

fun PricesQuery.Product.toFieldMap(): FieldMap {

    val fieldMap: Map<String, FieldValue>? = productFields?.filterNotNull()?.associate { it.name to it.toFieldValue() }
    return FieldMap(fieldMap ?: mapOf())
}

private fun PricesQuery.Field.toFieldValue(): FieldValue {

    return FieldValue(
        type = type.toFieldType(),
        value = value ?: ""
    )
}

private fun PricesQuery.ProductField.toFieldValue(): FieldValue {
    return FieldValue(
        type = type.toFieldType(),
        value = value ?: ""
    )
}

private fun BackgroundStyle.toFieldType(): FieldType {
    return when (this) {
        BackgroundStyle.COLOR -> FieldType.COLOR
        BackgroundStyle.TEXT -> FieldType.TEXT
        BackgroundStyle.UNKNOWN__ -> FieldType.TEXT
    }
}

private fun OverlayStyle.toFieldType(): FieldType {
    return when (this) {
        OverlayStyle.COLOR -> FieldType.COLOR
        OverlayStyle.TEXT -> FieldType.TEXT
        OverlayStyle.UNKNOWN__ -> FieldType.TEXT
    }
}
