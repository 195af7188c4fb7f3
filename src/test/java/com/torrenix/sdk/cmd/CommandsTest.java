/*
 * Checks the JSON envelope and event parsing without the SDK running. event builds event strings
 * from a command name and a CommandData body, using the CALL and ACCOUNT fragments. Each test then
 * parses them through a command class and expects either the decoded fields or a JSONException.
 */
package com.torrenix.sdk.cmd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.torrenix.sdk.ActivationErrors;
import com.torrenix.sdk.CallErrors;
import com.torrenix.sdk.cmd.jc.HoldCall;
import com.torrenix.sdk.cmd.jic.ActivationActivated;
import com.torrenix.sdk.cmd.jic.ActivationError;
import com.torrenix.sdk.cmd.jic.CallError;
import com.torrenix.sdk.cmd.jic.CallPaused;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

/**
 * The rules of the JSON protocol between the SDK and the native core.
 */
public class CommandsTest {

	private static final String CALL = "\"callDescription\":{\"id\":\"7\",\"number\":\"555\",\"direction\":\"out\"}";
	private static final String ACCOUNT = "\"account\":\"alice\",\"domain\":\"example.com\"";

	private static String event(String name, String data) {
		return "{\"PTCPVer\":\"1.0\",\"CommandName\":\"" + name + "\",\"CommandData\":{" + data + "}}";
	}

	@Test
	public void commandsCarryVersionNameAndDataAndParseOnlyInThatFormat() throws JSONException {
		// Round trip: the text that HoldCall builds parses back to its name and callId 7.
		BaseJsonCommand command = new BaseJsonCommand(new HoldCall("7").toString());
		assertEquals("HoldCall", command.getCommandName());
		assertEquals("7", command.getCommandData().getString("callId"));

		// A missing CommandData, or a PTCPVer other than 1.0, is rejected at parse time.
		assertThrows(JSONException.class, () -> new BaseJsonCommand("{\"PTCPVer\":\"1.0\",\"CommandName\":\"x\"}"));
		assertThrows(JSONException.class, () -> new BaseJsonCommand("{\"PTCPVer\":\"1.1\",\"CommandName\":\"x\",\"CommandData\":{}}"));
	}

	@Test
	public void eventsNeedTheirExactNameAndKeys() throws JSONException {
		assertEquals("example.com", new ActivationActivated(event("activated", ACCOUNT)).domain());
		// Event names match case-sensitively: Activated is refused.
		assertThrows(JSONException.class, () -> new ActivationActivated(event("Activated", ACCOUNT)));
		// Every expected key is required; without domain, or without activationError, construction
		// throws.
		assertThrows(JSONException.class, () -> new ActivationActivated(event("activated", "\"account\":\"alice\"")));
		assertThrows(JSONException.class, () -> new ActivationError(event("activationError", ACCOUNT)));

		assertEquals("7", new CallPaused(event("callPaused", CALL)).callDescription().id());
		// A class accepts only its own event name, so callResumed text cannot become CallPaused.
		assertThrows(JSONException.class, () -> new CallPaused(event("callResumed", CALL)));
		assertThrows(JSONException.class, () -> new CallPaused(event("callPaused", "")));
		// A callDescription without direction fails, as does no callDescription at all.
		assertThrows(JSONException.class, () -> new CallPaused(event("callPaused", "\"callDescription\":{\"id\":\"7\",\"number\":\"555\"}")));
	}

	@Test
	public void onlyExactlyOutIsAnOutgoingCall() throws JSONException {
		assertTrue(new CallDescription(new JSONObject("{\"id\":\"1\",\"number\":\"5\",\"direction\":\"out\"}")).isOutDirection());
		assertFalse(new CallDescription(new JSONObject("{\"id\":\"1\",\"number\":\"5\",\"direction\":\"in\"}")).isOutDirection());
		// Only the exact lowercase out counts; in and OUT both give an incoming call.
		assertFalse(new CallDescription(new JSONObject("{\"id\":\"1\",\"number\":\"5\",\"direction\":\"OUT\"}")).isOutDirection());
	}

	@Test
	public void callErrorsMapFromTheWireAndUnknownOnesAreUnknown() throws JSONException {
		// Map.of takes at most ten pairs and this one has ten, so a further case needs
		// Map.ofEntries. Lookup is exact: ADDRES_INCOMPLETE maps to ADDRESS_INCOMPLETE, while
		// ADDRESS_INCOMPLETE and lowercase busy become UNKNOWN.
		Map<String, CallErrors> wire = Map.of("NOT_AVAILABLE", CallErrors.NOT_AVAILABLE, "BUSY", CallErrors.BUSY,
				"DECLINED", CallErrors.DECLINED, "DISCONNECTED", CallErrors.DISCONNECTED,
				"ADDRES_INCOMPLETE", CallErrors.ADDRESS_INCOMPLETE, "WRONG_NUMBER", CallErrors.WRONG_NUMBER,
				"FORBIDDEN", CallErrors.FORBIDDEN, "TEMPORARILY_UNAVAILABLE", CallErrors.TEMPORARILY_UNAVAILABLE,
				"ADDRESS_INCOMPLETE", CallErrors.UNKNOWN, "busy", CallErrors.UNKNOWN);
		// The wire string is the assertion message, so a failure names its case.
		for (Map.Entry<String, CallErrors> entry : wire.entrySet())
			assertEquals(entry.getKey(), entry.getValue(),
					new CallError(event("callError", CALL + ",\"callError\":\"" + entry.getKey() + "\"")).getError());
		// Without a callError key, an exception comes from either construction or getError.
		assertThrows(JSONException.class, () -> new CallError(event("callError", CALL)).getError());
	}

	@Test
	public void activationErrorsMapFromTheWireAndUnknownOnesAreOther() throws JSONException {
		Map<String, ActivationErrors> wire = Map.of(
				"ACTIVATION_NO_RESPONSE_ERROR", ActivationErrors.NO_RESPONSE_ERROR,
				"ACTIVATION_BAD_CREDENTIALS_ERROR", ActivationErrors.BAD_CREDENTIALS_ERROR,
				"ACTIVATION_EMPTY_CREDENTIALS_ERROR", ActivationErrors.EMPTY_CREDENTIALS_ERROR,
				"ACTIVATION_PAPI_NO_RESPONSE_ERROR", ActivationErrors.PAPI_NO_RESPONSE_ERROR,
				"ACTIVATION_PAPI_BAD_CREDENTIALS_ERROR", ActivationErrors.PAPI_BAD_CREDENTIALS_ERROR,
				"ACTIVATION_SERVER_INTERNAL_ERROR", ActivationErrors.SERVER_INTERNAL_ERROR,
				"BAD_CREDENTIALS_ERROR", ActivationErrors.OTHER_ERROR);
		// The ACTIVATION_ prefix is part of the wire name; a bare BAD_CREDENTIALS_ERROR falls to
		// OTHER_ERROR.
		for (Map.Entry<String, ActivationErrors> entry : wire.entrySet())
			assertEquals(entry.getKey(), entry.getValue(), new ActivationError(
					event("activationError", ACCOUNT + ",\"activationError\":\"" + entry.getKey() + "\"")).activationError());
	}
}
