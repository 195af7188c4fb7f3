/*
 * A named command whose payload is the call id; the base constructor sets both and may throw
 * JSONException.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

/**
 * Hands the core the id of the push call the SDK was invoked for, under callId.
 */
public class SetVoipPushCallId extends BaseJsonCommandWithCallId {
    private static final String commandName = "SetVoipPushCallId";
    public SetVoipPushCallId(String callId) throws JSONException {
        super(commandName, callId);
    }

}
