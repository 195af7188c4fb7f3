/*
 * Builds the ResumeCall command, whose data holds only the given call id under callId.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class ResumeCall extends BaseJsonCommandWithCallId {
    private static final String commandName = "ResumeCall";
    public ResumeCall(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
