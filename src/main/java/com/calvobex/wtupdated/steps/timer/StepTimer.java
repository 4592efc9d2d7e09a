/*
 * Counts seconds with a java.util.Timer that fires every 1000 ms. On each run the current count
 * goes to the listener, and then the count is incremented. The task, getSeconds, setSeconds and
 * stop all use the instance lock. stop keeps the count, so calling start again resumes from it.
 */
package com.calvobex.wtupdated.steps.timer;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class StepTimer {
	private Timer timer;
	private int seconds;
	private TickListener listener;
	private Date lastTick;

	public interface TickListener {
		void onTick(int currentSecond);
	}

	private StepTimer(int startSeconds, TickListener listener) {
		seconds = startSeconds;
		setListener(listener);
	}

	public static StepTimer create(TickListener listener) {
		return new StepTimer(0, listener);
	}

	private void setListener(TickListener listener) {
		this.listener = listener;
	}

	public synchronized int getSeconds() {
		return seconds;
	}

	public synchronized void setSeconds(int seconds) {
		this.seconds = seconds;
	}

	public void start() {
		timer = new Timer();
		// Sets lastTick to now, so the first run, which has no delay, sees a delta of 0 and
		// reports the starting count unchanged.
		lastTick = new Date();

		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				synchronized (StepTimer.this) {
					// A run that waited for stop() ends here.
					if (lastTick == null) {
						return;
					}
					Date now = new Date();
					// Example: if a run comes 3.4 s after the previous one, delta rounds to 3. The
					// count gains 2 below and 1 more after the tick, 3 in total.
					long delta = Math.round((now.getTime() - lastTick.getTime()) / 1000f);
					// Catch up on seconds missed when the task ran late
					if (delta > 1) {
						seconds+= delta - 1;
					}
					if (listener != null) {
						listener.onTick(seconds);
					}
					seconds++;

					lastTick = now;
				}
			}
		}, 0, 1000);
	}

	/**
	 * Clearing lastTick under the lock makes any run that is already waiting return without
	 * ticking.
	 */
	public synchronized void stop() {
		if (timer == null)
			return;
		timer.cancel();
		timer.purge();
		timer = null;
		lastTick = null;
	}
}
