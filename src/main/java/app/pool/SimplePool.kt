/*
 * Keeps a fixed-capacity stack of reusable instances: release pushes onto slot count and acquire
 * pops the top, so the most recently released object is reused first, and slots from count upward
 * stay null.
 */
package app.pool

open class SimplePool<T> constructor(maxPoolSize: Int) : Pool<T> {
    private val items: Array<Any?>

    private var count = 0

    /**
     * @param maxPoolSize The max pool size.
     */
    init {
        if (maxPoolSize <= 0) {
            throw IllegalArgumentException("The max pool size must be > 0")
        }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        if (count > 0) {
            val lastPooledIndex: Int = count - 1
            val instance: T? = items[lastPooledIndex] as T?
            items[lastPooledIndex] = null
            count--
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        if (contains(instance)) {
            throw IllegalStateException("Already in the pool!")
        }
        if (count < items.size) {
            items[count] = instance
            count++
            return true
        }
        // A full pool rejects the instance, leaving the caller to dispose of it.
        return false
    }

    fun contains(instance: T): Boolean {
        var i = 0
        while (i < count) {
            if (items[i] === instance) {
                return true
            }
            i++
        }
        return false
    }
}
