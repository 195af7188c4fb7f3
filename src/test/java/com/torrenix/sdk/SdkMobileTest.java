/*
 * Drives the SDK through its public client and checks the ordered callbacks that each action
 * brings. Listener callbacks become text lines in events, and their call objects go to calls. idle
 * runs the main looper and hands over only the lines gathered since the last idle, so each
 * assertion sees just the steps before it. setUp initializes the shared singleton and sets both
 * listeners, and tearDown ends all calls and deinitializes it.
 */
package com.torrenix.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrenix.sdk.cmd.BaseJsonCommand;
import com.torrenix.sdk.cmd.jc.EnterInConference;
import com.torrenix.sdk.cmd.jc.LeaveConference;
import com.torrenix.sdk.cmd.jc.TerminateAllCalls;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The jobs of the SDK as an app uses them, answered by the native core's stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class SdkMobileTest {

	/**
	 * INSTANCE is shared by every test, which is why setUp and tearDown initialize and
	 * deinitialize it around each one.
	 */
	private final SdkMobile sdk = SdkMobile.INSTANCE;
	private final ICallClient client = sdk.getCallClient();
	private final List<String> events = new ArrayList<>();
	/**
	 * Every call that a callback reported, in order and with duplicates; lastCall reads its end.
	 */
	private final List<ICall> calls = new ArrayList<>();

	@Before
	public void setUp() {
		sdk.initialize();
		client.setActivationListener(new IActivationListener() {
			public void activated() { events.add("activated"); }
			public void deactivated() { events.add("deactivated"); }
			public void activationNone() { events.add("activationNone"); }
			public void activationInProgress() { events.add("activationInProgress"); }
			public void activationError(ActivationErrors error) { events.add("activationError " + error); }
			public void activationRefresh() { events.add("activationRefresh"); }
		});
		client.setCallsListener(new ICallsListener() {
			public void callTrying(ICall call) { record("callTrying", call, ""); }
			public void callEstablished(ICall call) { record("callEstablished", call, ""); }
			public void callPaused(ICall call) { record("callPaused", call, ""); }
			public void callResuming(ICall call) { record("callResuming", call, ""); }
			public void callResumed(ICall call) { record("callResumed", call, ""); }
			public void callTerminated(ICall call) { record("callTerminated", call, ""); }
			public void callError(ICall call, CallErrors error) { record("callError", call, " " + error); }
			public void callInConference(ICall call, boolean in) { record("callInConference", call, " " + in); }
		});
	}

	@After
	public void tearDown() throws JSONException {
		sdk.sendCommandToNative(new TerminateAllCalls());
		// Runs the replies to TerminateAllCalls before deinitialize, after which no events reach
		// the listeners.
		idle();
		sdk.deinitialize();
	}

	private void record(String event, ICall call, String extra) {
		calls.add(call);
		// The line format is name, number, out or in, then extra; an empty number leaves two
		// spaces, as in callTrying  out.
		events.add(event + " " + call.getNumber() + " " + (call.isOutCall() ? "out" : "in") + extra);
	}

	/** Runs the events that the core posted to the main looper, and hands over those that came. */
	private List<String> idle() {
		shadowOf(Looper.getMainLooper()).idle();
		List<String> came = new ArrayList<>(events);
		events.clear();
		return came;
	}

	private ICall lastCall() {
		// Throws IndexOutOfBoundsException if no call callback has come yet.
		return calls.get(calls.size() - 1);
	}

	private void farEndCall(String number) throws JSONException {
		// Double-brace subclass: its instance initializer names the command FarEndCall and puts
		// the number, and the core answers with an incoming call, as incomingCallIsAccepted shows.
		sdk.sendCommandToNative(new BaseJsonCommand() {{
			setCommandName("FarEndCall");
			getCommandData().put("number", number);
		}});
	}

	@Test
	public void activateReportsProgressThenActivatedOrEmptyCredentials() {
		client.activate("alice@example.com", "secret");
		assertEquals(List.of("activationInProgress", "activated"), idle());

		// An empty password makes activation fail with EMPTY_CREDENTIALS_ERROR, but only after
		// activationInProgress.
		client.activate("alice@example.com", "");
		assertEquals(List.of("activationInProgress", "activationError EMPTY_CREDENTIALS_ERROR"), idle());
	}

	@Test
	public void deactivateAndSetOffline() {
		client.deactivate();
		assertEquals(List.of("deactivated"), idle());
		client.setOffline(true);
		assertEquals(List.of("activationNone"), idle());
		client.setOffline(false);
		assertEquals(List.of("activationRefresh", "activated"), idle());
	}

	@Test
	public void callToNumberIsEstablishedAndFoundOrFailsWhenEmpty() {
		client.callToNumber("555");
		assertEquals(List.of("callTrying 555 out", "callEstablished 555 out"), idle());
		ICall call = lastCall();
		// getCallById and getCallByNumber hand back the very object the listener got, hence
		// assertSame.
		assertSame(call, client.getCallById(call.getId()));
		assertSame(call, client.getCallByNumber("555"));

		client.callToNumber("");
		assertEquals(List.of("callTrying  out", "callError  out ADDRESS_INCOMPLETE"), idle());
		// A call that ended in error is no longer found by its id.
		assertNull(client.getCallById(lastCall().getId()));
	}

	@Test
	public void incomingCallIsAccepted() throws JSONException {
		farEndCall("777");
		assertEquals(List.of("callTrying 777 in"), idle());
		lastCall().accept();
		assertEquals(List.of("callEstablished 777 in"), idle());
	}

	@Test
	public void callIsPausedResumedAndTerminated() {
		client.callToNumber("555");
		idle();
		ICall call = lastCall();
		call.pause();
		assertEquals(List.of("callPaused 555 out"), idle());
		call.resume();
		assertEquals(List.of("callResuming 555 out", "callResumed 555 out"), idle());
		call.terminate();
		assertEquals(List.of("callTerminated 555 out"), idle());
		assertNull(client.getCallById(call.getId()));
	}

	@Test
	public void transferEndsBothCallsAndConferenceJoinsAndLeaves() throws JSONException {
		client.callToNumber("555");
		client.callToNumber("666");
		idle();
		// Transferring 555 to 666 terminates both, the transferred call first.
		client.getCallByNumber("555").transfer(client.getCallByNumber("666"));
		assertEquals(List.of("callTerminated 555 out", "callTerminated 666 out"), idle());

		client.callToNumber("777");
		idle();
		// 555 and 666 are gone, so 777 is the only call; with a null argument it is the one
		// reported joining, then leaving.
		sdk.sendCommandToNative(new EnterInConference(null));
		assertEquals(List.of("callInConference 777 out true"), idle());
		sdk.sendCommandToNative(new LeaveConference(null));
		assertEquals(List.of("callInConference 777 out false"), idle());
	}

	@Test
	public void incomingCallTakesThePushCallId() throws JSONException {
		// Set before the incoming call arrives, the push id becomes that call's id, p1.
		client.setVoipPushCallId("p1");
		farEndCall("777");
		assertEquals(List.of("callTrying 777 in"), idle());
		assertEquals("p1", lastCall().getId());
	}

	@Test
	public void pushTokenRegistersAnActivatedAccountAgain() {
		client.activate("alice@example.com", "secret");
		idle();
		// A new token after activation re-registers: refresh, then activated.
		client.setVoipPushCallToken("token-1");
		assertEquals(List.of("activationRefresh", "activated"), idle());
	}

	@Test
	public void noEventAfterDeinitializeUntilInitializedAgain() {
		sdk.deinitialize();
		// While deinitialized, actions give no callbacks; initialize restores delivery to the
		// listeners set in setUp.
		client.deactivate();
		assertEquals(List.of(), idle());
		sdk.initialize();
		client.deactivate();
		assertEquals(List.of("deactivated"), idle());
	}

	@Test
	public void malformedUnknownAndNullEventsAreDropped() throws Exception {
		// processJsonCommandFromNative is private and takes the core's message string, so it is
		// reached by reflection.
		Method fromNative = SdkMobile.class.getDeclaredMethod("processJsonCommandFromNative", String.class);
		fromNative.setAccessible(true);
		// Malformed text, the unknown name callRinging and null must each be dropped without
		// throwing, since an exception would surface from invoke and fail the test.
		fromNative.invoke(sdk, "not json");
		fromNative.invoke(sdk, "{\"PTCPVer\":\"1.0\",\"CommandName\":\"callRinging\",\"CommandData\":{}}");
		fromNative.invoke(sdk, (String) null);
		// An empty domain is accepted, so this well-formed event is the only one to yield a
		// callback.
		fromNative.invoke(sdk, "{\"PTCPVer\":\"1.0\",\"CommandName\":\"deactivated\",\"CommandData\":{\"account\":\"a\",\"domain\":\"\"}}");
		assertEquals(List.of("deactivated"), idle());
	}
}
