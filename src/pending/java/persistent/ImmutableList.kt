/*
 * Read-only list whose default subList is a view that reads through to the source list, with
 * bounds checked once on creation.
 */
package persistent

import persistent.internal.checkElementIndex
import persistent.internal.checkRangeBounds

public interface ImmutableList<out E> : List<E>, ImmutableCollection<E> {
    override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
        return ImmutableSubList(this, fromIndex, toIndex)
    }

    private class ImmutableSubList<E>(
        private val source: ImmutableList<E>,
        private val offset: Int,
        private val end: Int,
    ) : AbstractList<E>(), ImmutableList<E> {
        private var _size: Int
        init {
            checkRangeBounds(offset, end, source.size)
            _size = end - offset
        }

        override val size: Int
            get() = _size

        override fun get(index: Int): E {
            // Example: a view with offset 2 and end 7 has size 5, so get(0) reads source[2] and
            // index 5 fails the check.
            checkElementIndex(index, size)
            return source[offset + index]
        }

        /**
         * Nested views point straight at the original source with shifted bounds: on that view,
         * subList(1, 3) becomes offset 3 and end 5 over source, with size 2.
         */
        override fun subList(fromIndex: Int, toIndex: Int): ImmutableList<E> {
            checkRangeBounds(fromIndex, toIndex, this.size)
            return ImmutableSubList(source, fromIndex + offset, offset + toIndex)
        }
    }
}
