/*
 * Exposes null checks as properties; the inline getters add no call overhead.
 */
package app.extensions

inline val Any?.isNull get() = this == null
inline val Any?.isNotNull get() = !isNull
