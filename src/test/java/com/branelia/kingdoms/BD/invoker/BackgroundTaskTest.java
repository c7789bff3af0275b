/*
 * Checks that a BackgroundTask runs its execute hook on a thread other than the main looper's,
 * then calls onFinish and then onSuccess or onError on the main looper. The Probe subclass appends
 * each hook it passes through to a shared event list, tagging success and error with the thread
 * kind. Probe.run() starts the task and pumps the Robolectric main looper until "finish" is
 * recorded. The failure test covers a GameException passed through unchanged, a runtime exception
 * wrapped in a GameException, and the alert the default onError shows through the host.
 */
package com.branelia.kingdoms.BD.invoker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.branelia.kingdoms.BD.activity.ActivityHost;
import com.branelia.kingdoms.BD.error.GameException;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** BackgroundTask: execute off the UI thread, then onFinish and onSuccess or onError on it. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

	/** Records the hooks it passes through, in order, with the thread each ran on. */
	static class Probe extends BackgroundTask {
		/**
		 * Synchronized because execute appends from the worker thread while run() polls the list
		 * on the test thread.
		 */
		final List<String> events = Collections.synchronizedList(new ArrayList<String>());
		final List<String> alerts = new ArrayList<String>();
		/**
		 * Null lets execute succeed; a GameException is thrown as it is, and any other value must
		 * be a RuntimeException for the cast.
		 */
		Exception toThrow;
		Thread worker;
		GameException received;
		/**
		 * While true, the base onError never runs, so alerts stays empty; false lets it show its
		 * alert through the proxy host.
		 */
		boolean handleErrors = true;

		Probe() {
			// A host that only records what the default onError shows.
			activity = (ActivityHost) Proxy.newProxyInstance(getClass().getClassLoader(),
					new Class<?>[] { ActivityHost.class }, (proxy, m, args) -> {
						if (m.getName().equals("alert"))
							alerts.add((String) args[0]);
						// getString answers "Unknown error" whatever its arguments; every other
						// host call returns null.
						return m.getName().equals("getString") ? "Unknown error" : null;
					});
		}

		@Override
		protected void execute() throws GameException {
			worker = Thread.currentThread();
			events.add("execute");
			if (toThrow instanceof GameException)
				throw (GameException) toThrow;
			if (toThrow != null)
				throw (RuntimeException) toThrow;
		}

		@Override
		protected void onStart() {
			events.add("start:" + getLoadingMsg());
		}

		@Override
		protected void onFinish() {
			events.add("finish");
		}

		@Override
		protected void onSuccess() {
			events.add(onUi("success"));
		}

		@Override
		protected void onError(GameException ge) {
			received = ge;
			events.add(onUi("error"));
			if (!handleErrors)
				super.onError(ge);
		}

		@Override
		protected String getFailMsg() {
			return "Buy failed";
		}

		@Override
		protected String getLoadingMsg() {
			return "Buying";
		}

		private static String onUi(String event) {
			// A worker thread has no looper of its own, so myLooper() is null there and the tag is
			// "@worker".
			return event + (Looper.myLooper() == Looper.getMainLooper() ? "@ui" : "@worker");
		}

		/** Starts the task and runs the UI thread until it has ended (at most 5 s). */
		Probe run() throws InterruptedException {
			start();
			long end = System.currentTimeMillis() + 5000;
			// Stops once "finish" is recorded or after 5 s, so a task that never finishes fails on
			// the assertions instead of hanging.
			while (!events.contains("finish") && System.currentTimeMillis() < end) {
				// idle() runs the work queued on the main looper, and the short sleep gives the
				// worker time to queue more.
				shadowOf(Looper.getMainLooper()).idle();
				Thread.sleep(5);
			}
			return this;
		}
	}

	@Test
	public void successRunsExecuteOffTheUiThreadThenOnSuccessOnIt() throws Exception {
		Probe p = new Probe().run();
		assertEquals(Arrays.asList("start:Buying", "execute", "finish", "success@ui"), p.events);
		assertNotSame(Looper.getMainLooper().getThread(), p.worker);
		assertTrue(p.alerts.isEmpty());
	}

	@Test
	public void failuresReachOnErrorOnTheUiThreadAndTheFailMessageIsShown() throws Exception {
		Probe p = new Probe();
		GameException boom = new GameException("Not enough gold");
		p.toThrow = boom;
		p.handleErrors = false;
		p.run();
		assertEquals(Arrays.asList("start:Buying", "execute", "finish", "error@ui"), p.events);
		assertSame(boom, p.received);
		assertEquals(Arrays.asList("Buy failed<br/>Not enough gold"), p.alerts);

		// An unexpected exception also ends in onError, as a GameException carrying it.
		Probe q = new Probe();
		IllegalStateException bug = new IllegalStateException("bug");
		q.toThrow = bug;
		q.run();
		assertEquals(Arrays.asList("start:Buying", "execute", "finish", "error@ui"), q.events);
		assertSame(bug, q.received.getCause());
		// The wrapper keeps the thrown exception as its cause; its message is the text the proxy's
		// getString returned.
		assertEquals("Unknown error", q.received.getMessage());
	}
}
