/*
 * Turns a collection into an object array even when the collection's size changes while it is
 * being iterated. Both functions first size the array from collection.size. If the iterator yields
 * more elements, they grow the array by about half. If it yields fewer, they trim it. a returns
 * either a new array or the shared empty one. b fills the caller's array when it is big enough and
 * marks the end with a null; otherwise it allocates a new array of the same component type.
 */
package kotlin.jvm.internal

object i_2 {
    /**
     * Shared zero-length array returned for empty input, so no new array is allocated.
     */
    @JvmField
    val a: Array<Any?> = arrayOfNulls(0)

    @JvmStatic
    fun a(collection: Collection<*>): Array<Any?> {
        val size = collection.size
        if (size == 0) return a
        val iterator = collection.iterator()
        if (!iterator.hasNext()) return a

        var result: Array<Any?> = arrayOfNulls(size)
        var i = 0
        while (true) {
            result[i++] = iterator.next()
            if (i >= result.size) {
                if (!iterator.hasNext()) return result
                // Grows by about 1.5 times: i = 10 gives 31 ushr 1 = 15. If that overflows or does
                // not grow, the size falls back to Int.MAX_VALUE - 2, and it throws once that size
                // is already reached.
                val nx = (i * 3 + 1) ushr 1
                val newSize = if (nx > i) nx else {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
                result = result.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // The iterator ran out early, so only the i elements written are kept.
                return result.copyOf(i)
            }
        }
    }

    // Reuses the given array when it is large enough; a trailing null marks the end of the elements
    @JvmStatic
    fun b(collection: Collection<*>, array: Array<Any?>): Array<Any?> {
        val size = collection.size
        if (size == 0) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }
        val iterator = collection.iterator()
        if (!iterator.hasNext()) {
            if (array.size > 0) {
                array[0] = null
            }
            return array
        }

        var copy =
            if (size <= array.size) array
            else java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as Array<Any?>
        var i = 0
        while (true) {
            copy[i++] = iterator.next()
            if (i >= copy.size) {
                if (!iterator.hasNext()) return copy
                val nx = (i * 3 + 1) ushr 1
                val newSize = if (nx > i) nx else {
                    if (i >= Int.MAX_VALUE - 2) throw OutOfMemoryError()
                    Int.MAX_VALUE - 2
                }
                copy = copy.copyOf(newSize)
            } else if (!iterator.hasNext()) {
                // Only the caller's own array gets the null terminator. An array allocated here is
                // trimmed to i instead.
                if (copy === array) {
                    array[i] = null
                    return array
                } else {
                    return copy.copyOf(i)
                }
            }
        }
    }
}
