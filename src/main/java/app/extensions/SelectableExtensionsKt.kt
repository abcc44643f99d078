/*
 * Reports whether DatePatterns.languages contains this AppLanguage.
 */
package app.extensions

import app.diet.graphql.DatePatterns
import app.language.AppLanguage

fun AppLanguage.containsItem(): Boolean {
    return DatePatterns.languages.contains(this)
}
