package app.coroutines2

/**
 * Simple array-based implementation of queue.
 */
public class ArrayQueue<T : Any> {
    private var elements = arrayOfNulls<Any?>(MIN_CAPACITY)

    // head and tail are always in the range: [0, size)
    // head == tail => queue is empty
    private var head = 0
    private var tail = 0

    public val isEmpty: Boolean
        get() = head == tail

    public fun addLast(element: T) {
        elements[tail] = element
        // Capacity is always a power of two, so masking with size - 1 wraps the index; with 16
        // slots, tail 15 becomes 16 and 15 = 0.
        this.tail = (tail + 1) and (elements.size - 1)
        // Growing as soon as tail meets head keeps head == tail meaning empty only, never full.
        if (tail == head) grow()
    }

    // doubles the capacity and moves the elements so that they start at index 0
    private fun grow() {
        val n = elements.size
        val elements = arrayOfNulls<Any?>(n shl 1)
        // Elements from head to the end come first, then the wrapped part from 0 to head; with n =
        // 16 and head = 5, 11 go to 0..10 and 5 to 11..15.
        this.elements.copyInto(elements, 0, head, n)
        this.elements.copyInto(elements, n - head, 0, head)
        this.elements = elements
        head = 0
        tail = n
    }

    public fun removeFirstOrNull(): T? {
        if (head == tail) return null
        val elements = elements
        val element = elements[head]
        // The slot is cleared so the queue holds no reference to a removed element.
        elements[head] = null
        head = (head + 1) and (elements.size - 1)
        @Suppress("UNCHECKED_CAST")
        return element as T
    }
}

private const val MIN_CAPACITY = 16
