/*
 * Defines a cache of LiveStream items that implementers can add to, remove from, or empty.
 */
package app.variants.usecase

import livestream.LiveStream

interface VariantCache {

    fun add(item: LiveStream)

    fun remove(item: LiveStream)

    fun clear()
}
