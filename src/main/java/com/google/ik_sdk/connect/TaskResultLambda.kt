/*
 * Wraps a Task so invoking it returns its result cast to String.
 */
package com.google.ik_sdk.connect

import com.google.android.gms.tasks.Task

class TaskResultLambda(private val task : Task<*>) : () -> String {
    override fun invoke(): String {
        return task.result as String
    }


}
