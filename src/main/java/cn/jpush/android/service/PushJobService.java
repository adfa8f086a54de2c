package cn.jpush.android.service;

import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Intent;

/**
 * Run by the job scheduler when the network comes: wakes the SDK's service.
 */
public class PushJobService extends JobService {

    @Override
    public boolean onStartJob(JobParameters params) {
        startService(new Intent(this, PushService.class));
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
