/*
 * Turns Android's CountDownTimer into an elapsed-time counter that counts up. The parent runs for
 * Long.MAX_VALUE with a one-second interval, and each tick raises the second count, formats it and
 * hands it to subclasses through the abstract callbacks.
 */
package com.welnero.welnero.twilioAVCall.helper;

import android.os.CountDownTimer;
import android.util.Log;

public abstract class CountUpTimer extends CountDownTimer {

    private static final long INTERVAL_MS = 1000;

    private int second;

    protected CountUpTimer(long durationMs) {
        super(Long.MAX_VALUE, INTERVAL_MS);
        // Seeds the count so a timer can resume from earlier elapsed time: 65000 ms gives 65, so
        // the first tick shows 01:06.
        second = (int) (durationMs / 1000);
    }

    @Override
    public void onTick(long msUntilFinished) {
        second++;

        StringBuilder time = new StringBuilder();
        // Hours appear only from 3600 seconds: 3725 shows as 01:02:05, while 59 shows as 00:59.
        if (second / 3600 > 0) {
            time = new StringBuilder(String.format("%02d:%02d:%02d", second / 3600, (second % 3600) / 60, second % 60));
        } else {
            time = new StringBuilder(String.format("%02d:%02d", (second % 3600) / 60, second % 60));
        }


        onTick(time.toString());
        onTickInSecond(second*1000);
        Log.d("Ongoing call time", String.valueOf(second));
    }

    @Override
    public void onFinish() {
        onFinishTick();
    }

    public abstract void onTick(String hms);

    public abstract void onFinishTick();

    public abstract void onTickInSecond(int in_millisecond);
}
