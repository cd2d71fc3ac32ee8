/*
 * Schedules Runnables on the main thread through one shared Handler bound to the main Looper, so
 * posts from any thread run on the UI thread and can be cancelled before they start.
 */
package org.fs.architecture.mvi.common

import android.os.Handler
import android.os.Looper

abstract class ThreadManager private constructor() {

    companion object {
        @JvmStatic
        private val uiHandler = Handler(Looper.getMainLooper())
        @JvmStatic
        private var DELAY_MS = 500L

        /**
         * Without a delay argument it waits DELAY_MS, 500 ms, and returns the Handler's Boolean
         * result.
         */
        @JvmStatic
        fun runOnUiThreadDelayed(task: Runnable, delay: Long = DELAY_MS) = uiHandler.postDelayed(task, delay)

        @JvmStatic
        fun runOnUiThread(task: Runnable) = uiHandler.post(task)

        /**
         * A null token makes the Handler drop every pending callback and message queued on it.
         */
        @JvmStatic
        fun clearAll() = uiHandler.removeCallbacksAndMessages(null)

        @JvmStatic
        fun clear(task: Runnable) = uiHandler.removeCallbacks(task)
    }
}
