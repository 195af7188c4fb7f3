/*
 * Builds the AddCallToConference command, whose data holds only the given call id under the callId
 * key.
 */
package com.torrenix.sdk.cmd.jc;

import org.json.JSONException;

public class AddCallToConference extends BaseJsonCommandWithCallId {
    private static final String commandName = "AddCallToConference";
    public AddCallToConference(String callId) throws JSONException {
        super(commandName, callId);        
    }    
    
}
