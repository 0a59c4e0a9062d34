package com.google.ik_sdk.controller

/** Internal suspend lambda that fills the queue, then reports whether a matching ad was found. */
internal class QueueFillLambda(
    private val queue: IkAdLoader,
    private val maxQueue: Int,
    private val priority: Int,
) {
    suspend operator fun invoke(): Boolean {
        queue.fillQueue(queue.adQueue, maxQueue, queue.queueMutex)
        // True only when the filled queue holds an entry that PriorityLambda accepts for this
        // priority.
        return IkAdLoader.fillWhere(queue, queue.adQueue, queue.queueMutex, PriorityLambda(priority)) != null
    }
}
