/*
 * Tests of TaskRunner, built from a target, a payload and a kind number. Each run() is called on
 * the test thread and its effect is checked right after, except kind 3, whose task runs on a timer
 * and is awaited through a latch. Each test builds only the objects its kind expects. The effects
 * are read from those objects, from static fields such as com.facebook.appevents.g_2.b and g_2.d,
 * or from Robolectric shadows.
 */
package llcg.repair.system.phoneAndroid;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import app.dispatch.CallbackHolder;
import app.dispatch.TaskRunner;

/** TaskRunner's kinds 0 to 10, each handing its payload on to the library call it names. */
@RunWith(RobolectricTestRunner.class)
public class TaskRunnerTest {
	final List<Object> received = new ArrayList<>();

	@Test
	public void kind0HandsTheArgumentToTheListener() {
		// The listener gets the argument and results; here results print as "[]", so the recorded
		// string is "x[]".
		new TaskRunner(new CallbackHolder((argument, results) -> received.add(argument + results)), "x", 0).run();
		assertEquals("x[]", received.get(0));
	}

	@Test
	public void kind1CompletesTheRequest() {
		g4.h0_2 request = new g4.h0_2();
		request.a = "a";
		request.e = "e";
		request.c = "c";
		// The callback must get the request's fields a, e and c in that order, giving "aec".
		new TaskRunner((g4.z.b_2) (a, e, c) -> received.add("" + a + e + c), request, 1).run();
		assertEquals("aec", received.get(0));
		// A null callback must surface as NullPointerException.
		assertThrows(NullPointerException.class, () -> new TaskRunner(null, request, 1).run());
	}

	@Test
	public void kind2QueuesTheEventOrFlushes() {
		com.facebook.appevents.a_2 app = new com.facebook.appevents.a_2("app");
		com.facebook.appevents.g_2.b.put(app, new com.facebook.appevents.r_2());
		new TaskRunner(app, new com.facebook.appevents.d_2("open"), 2).run();
		// One event is queued for the app key, and a scheduled flush is stored in d.
		assertEquals(1, com.facebook.appevents.g_2.b.n());
		assertNotNull(com.facebook.appevents.g_2.d);
		for (int i = 0; i < 100; i++)
			new TaskRunner(app, new com.facebook.appevents.d_2("e" + i), 2).run();
		// After 100 more events the queue count is back to 0, so a flush emptied it during those
		// runs.
		assertEquals(0, com.facebook.appevents.g_2.b.n());
		// A crash turns the class off.
		new TaskRunner(null, new com.facebook.appevents.d_2("lost"), 2).run();
		assertTrue(x4.a_2.b(com.facebook.appevents.g_2.class));
	}

	@Test
	public void kind3SchedulesTheIndexingTask() throws Exception {
		i4.f indexer = new i4.f();
		// The old timer is kept to show that kind 3 puts a new Timer in indexer.c. The latch waits
		// up to five seconds for the task to run on it.
		Timer old = indexer.c = new Timer();
		CountDownLatch ran = new CountDownLatch(1);
		new TaskRunner(indexer, new TimerTask() {
			public void run() {
				ran.countDown();
			}
		}, 3).run();
		assertTrue(ran.await(5, TimeUnit.SECONDS));
		assertNotSame(old, indexer.c);
		// Stops the new timer's thread so that it does not outlive the test.
		indexer.c.cancel();
	}

	@Test
	public void kind4KeepsTheEventForProcessing() {
		com.facebook.appevents.d_2 event = new com.facebook.appevents.d_2("custom");
		// No kind number is passed; the test treats this constructor as kind 4.
		new TaskRunner("app", event).run();
		assertTrue(p4.d_2.a.c.contains(event));
	}

	@Test
	public void kinds5And7HandTheResultOn() {
		com.facebook.internal.n_2 settings = new com.facebook.internal.n_2();
		new TaskRunner((com.facebook.internal.o_2.b_2) received::add, settings, 5).run();
		a9.a_2 events = new a9.a_2();
		new TaskRunner(Map.entry((a9.b_2) received::add, "listener"), events, 7).run();
		// Both kinds must pass the payload object itself on, settings first and then events.
		assertEquals(List.of(settings, events), received);
	}

	@Test
	public void kind6FinishesTheJob() {
		// Built but not created. Kind 6 must report the job finished with no reschedule, which the
		// service's shadow records.
		JobInfoSchedulerService service = Robolectric.buildService(JobInfoSchedulerService.class).get();
		new TaskRunner(service, null, 6).run();
		assertTrue(shadowOf(service).getIsJobFinished());
		assertFalse(shadowOf(service).getIsRescheduleNeeded());
	}

	@Test
	public void kind8SetsTheExperimentActive() {
		b8.c_2 helper = new b8.c_2(new Object());
		d9.m_2 payload = new d9.m_2();
		payload.id = "exp";
		payload.variant = "v1";
		payload.trigger = "open";
		new TaskRunner(new o9.a_2(helper), payload, 8).run();
		assertEquals(1, helper.b.size());
		assertEquals("exp", helper.b.get(0).b().get("experimentId"));
		// The payload's trigger is not kept: the stored experiment has no triggerEvent.
		assertNull(helper.b.get(0).b().get("triggerEvent"));
		// Without analytics nothing is set.
		b8.c_2 missing = new b8.c_2(null);
		// A helper built with null analytics must be left with no experiments.
		new TaskRunner(new o9.a_2(missing), payload, 8).run();
		assertTrue(missing.b.isEmpty());
	}

	@Test
	public void kind9Throws() {
		// Kind 9 with a null payload must throw.
		assertThrows(NullPointerException.class, () -> new TaskRunner(new o9.i_2.b_2(), null, 9).run());
	}

	@Test
	public void kind10AddsACpuReading() {
		ka.d_2 collector = new ka.d_2();
		new TaskRunner(collector, new ma.e_2(), 10).run();
		// One run adds exactly one entry to collector.b.
		assertEquals(1, collector.b.size());
	}
}
