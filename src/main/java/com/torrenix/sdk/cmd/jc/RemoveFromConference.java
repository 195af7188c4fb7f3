/*
 * Builds the RemoveFromConference command, whose data holds only the given call id under the
 * callId key.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class RemoveFromConference extends BaseJsonCommandWithCallId {
    private static final String commandName = "RemoveFromConference";
    public RemoveFromConference(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
