package app.pool

/**
 * A pool of instances that can be reused.
 */
interface Pool<T> {
    /**
     * Takes an instance from the pool, or null when it is empty.
     */
    fun acquire(): T?

    /**
     * Gives an instance back; false when the pool is full.
     */
    fun release(instance: T): Boolean
}
