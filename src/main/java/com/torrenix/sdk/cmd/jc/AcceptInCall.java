/*
 * Builds the AcceptInCall command, whose data holds only the given call id under callId.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class AcceptInCall extends BaseJsonCommandWithCallId {
    private static final String commandName = "AcceptInCall";
    public AcceptInCall(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
