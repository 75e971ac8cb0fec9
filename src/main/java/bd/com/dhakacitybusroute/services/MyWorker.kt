package bd.com.dhakacitybusroute.services

import android.content.Context

import androidx.work.ListenableWorker
import androidx.work.Worker
import androidx.work.WorkerParameters

class MyWorker(appContext: Context, workerParams: WorkerParameters) :
    Worker(appContext, workerParams) {
    /**
     * Does nothing and always returns success, so WorkManager never retries it.
     */
    override fun doWork(): ListenableWorker.Result {
        // Indicate whether the work finished successfully with the Result
        return ListenableWorker.Result.success()
    }
}
