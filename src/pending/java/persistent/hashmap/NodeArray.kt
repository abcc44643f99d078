/*
 * Builds new node arrays for trie edits without writing to the source array. Entries sit as key
 * then value pairs ahead of child nodes. Each helper delegates to a private routine that allocates
 * a buffer of the new size and copies the kept ranges around the edit.
 */
package persistent.hashmap

internal fun Array<Any?>.insertEntry(keyIndex: Int, key: Any?, value: Any?) =
    copyInsertEntry(keyIndex, key, value)


internal fun Array<Any?>.removeEntry(keyIndex: Int) = copyRemoveEntry(keyIndex)


internal fun Array<Any?>.removeNode(nodeIndex: Int) = copyRemoveNode(nodeIndex)


internal fun Array<Any?>.replaceEntryWithNode(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>) =
    copyReplaceEntryWithNode(keyIndex, nodeIndex, newNode)


internal fun Array<Any?>.insertEntryBeforeNodes(nodeIndex: Int, keyIndex: Int, key: Any?, value: Any?) =
    copyInsertEntryBeforeNodes(nodeIndex, keyIndex, key, value)


// Five-bit segment of the index at the given shift
internal fun hashFragment(index: Int, shift: Int) = (index shr shift) and 0x01f


private fun <K, V> Array<Any?>.copyInsertEntry(keyIndex: Int, key: K, value: V): Array<Any?> {
    val buffer = arrayOfNulls<Any?>(this.size + 2)

    this.copyInto(buffer, 0, 0, keyIndex)
    this.copyInto(buffer, keyIndex + 2, keyIndex, this.size)

    buffer[keyIndex] = key
    buffer[keyIndex + 1] = value

    return buffer
}


private fun Array<Any?>.copyRemoveEntry(keyIndex: Int): Array<Any?> {
    val buffer = arrayOfNulls<Any?>(this.size - 2)

    this.copyInto(buffer, 0, 0, keyIndex)
    this.copyInto(buffer, keyIndex, keyIndex + 2, this.size)

    return buffer
}


private fun Array<Any?>.copyRemoveNode(nodeIndex: Int): Array<Any?> {
    val buffer = arrayOfNulls<Any?>(this.size - 1)

    this.copyInto(buffer, 0, 0, nodeIndex)
    this.copyInto(buffer, nodeIndex, nodeIndex + 1, this.size)

    return buffer
}


/**
 * Removing the pair shifts later slots left by two, so the node lands at nodeIndex - 2; e.g. [k0,
 * v0, k1, v1, n] with keyIndex 0 and nodeIndex 4 gives [k1, v1, newNode, n].
 */
private fun Array<Any?>.copyReplaceEntryWithNode(keyIndex: Int, nodeIndex: Int, newNode: TrieNode<*, *>): Array<Any?> {
    val bufferNodeIndex = nodeIndex - 2
    val buffer = arrayOfNulls<Any?>(this.size - 2 + 1)

    this.copyInto(buffer, 0, 0, keyIndex)
    this.copyInto(buffer, keyIndex, keyIndex + 2, nodeIndex)

    buffer[bufferNodeIndex] = newNode

    this.copyInto(buffer, bufferNodeIndex + 1, nodeIndex, this.size)

    return buffer
}


/**
 * The buffer grows by one because the node at nodeIndex is dropped while a pair is added. The node
 * tail moves first, since shifting the entries writes slot nodeIndex + 1. E.g. [k0, v0, n0, n1]
 * with keyIndex 0 and nodeIndex 2 gives [key, value, k0, v0, n1].
 */
private fun <K, V> Array<Any?>.copyInsertEntryBeforeNodes(nodeIndex: Int, keyIndex: Int, key: K, value: V): Array<Any?> {
    val buffer = this.copyOf(this.size + 1)

    buffer.copyInto(buffer, nodeIndex + 2, nodeIndex + 1, this.size)
    buffer.copyInto(buffer, keyIndex + 2, keyIndex, nodeIndex)

    buffer[keyIndex] = key
    buffer[keyIndex + 1] = value

    return buffer
}
