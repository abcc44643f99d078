/*
 * Lists three merge choices: overwrite existing, add new, or ignore.
 */
package offline

enum class MergeStrategy {
    OVERWRITE_EXISTING,
    ADD_NEW,
    IGNORE
}
