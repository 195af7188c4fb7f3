/*
 * Builds the HoldCall command, whose data holds only the given call id under callId.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class HoldCall extends BaseJsonCommandWithCallId {
    private static final String commandName = "HoldCall";
    public HoldCall(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
