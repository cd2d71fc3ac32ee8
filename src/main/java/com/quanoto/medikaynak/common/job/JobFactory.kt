/*
 * Contract for building one kind of WorkManager worker from the context and parameters that
 * WorkManager supplies.
 */
package com.quanoto.medikaynak.common.job

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface JobFactory {

    fun createWork(context: Context, params: WorkerParameters): ListenableWorker

}
