/*
 * Builds the TerminateCall command, whose data holds only the given call id under callId.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class TerminateCall extends BaseJsonCommandWithCallId {
    private static final String commandName = "TerminateCall";
    public TerminateCall(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
