/*
 * Runs one session against the SDK and prints every callback it brings. The listeners go in before
 * activate so no early callback is missed. Each action is followed by idle so its callbacks print
 * before the next step, and the system properties account, password and number override the
 * defaults.
 */
package com.torrenix.sdk.example;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.torrenix.sdk.ActivationErrors;
import com.torrenix.sdk.CallErrors;
import com.torrenix.sdk.IActivationListener;
import com.torrenix.sdk.ICall;
import com.torrenix.sdk.ICallClient;
import com.torrenix.sdk.ICallsListener;
import com.torrenix.sdk.SdkMobile;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * An app's part, and no more: activate, call, hold, resume, hang up, deactivate, printing each
 * callback. Not a test; run it with
 *     mvn -q test -Dtest=Example [-Daccount=... -Dpassword=... -Dnumber=...]
 * Under Robolectric the events come from the native core's stand-in in stubs/.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	@Test
	public void run() {
		// System.getProperty returns the second argument when the property is unset.
		String account = System.getProperty("account", "alice@example.com");
		String password = System.getProperty("password", "secret");
		String number = System.getProperty("number", "5551234");

		SdkMobile.INSTANCE.initialize();
		ICallClient client = SdkMobile.INSTANCE.getCallClient();
		client.setActivationListener(new IActivationListener() {
			public void activated() { System.out.println("activated"); }
			public void deactivated() { System.out.println("deactivated"); }
			public void activationNone() { System.out.println("activationNone"); }
			public void activationInProgress() { System.out.println("activationInProgress"); }
			public void activationError(ActivationErrors error) { System.out.println("activationError " + error); }
			public void activationRefresh() { System.out.println("activationRefresh"); }
		});
		client.setCallsListener(new ICallsListener() {
			public void callTrying(ICall call) { print("callTrying", call, ""); }
			public void callEstablished(ICall call) { print("callEstablished", call, ""); }
			public void callPaused(ICall call) { print("callPaused", call, ""); }
			public void callResuming(ICall call) { print("callResuming", call, ""); }
			public void callResumed(ICall call) { print("callResumed", call, ""); }
			public void callTerminated(ICall call) { print("callTerminated", call, ""); }
			public void callError(ICall call, CallErrors error) { print("callError", call, " error " + error); }
			public void callInConference(ICall call, boolean in) { print("callInConference", call, " conference " + in); }
		});

		client.activate(account, password);
		idle();
		client.callToNumber(number);
		idle();
		// The call is looked up by number; if none is found, the hold, resume and hang-up steps
		// are skipped and the session goes on to deactivate.
		ICall call = client.getCallByNumber(number);
		if (call != null) {
			call.pause();
			idle();
			call.resume();
			idle();
			call.terminate();
			idle();
		}
		client.deactivate();
		idle();
		// Deinitialize comes last, after idle has delivered the deactivation callbacks.
		SdkMobile.INSTANCE.deinitialize();
	}

	private static void print(String event, ICall call, String extra) {
		// Prints lines such as callPaused call, then the id, then number 5551234 out; errors add
		// error and its name, and conference changes add conference true or false.
		System.out.println(event + " call " + call.getId() + " number " + call.getNumber()
				+ (call.isOutCall() ? " out" : " in") + extra);
	}

	/** Lets the main looper deliver the events that the core posted. */
	private static void idle() {
		// Events posted to the main looper run only when it is idled, so each step's callbacks
		// print here.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
