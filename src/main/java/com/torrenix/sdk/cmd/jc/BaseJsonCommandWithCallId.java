/*
 * Shared base for outgoing commands whose data is a single call id, with each subclass passing in
 * its own name and the id.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

class BaseJsonCommandWithCallId extends BaseJsonCommand {
    private static final String callIdKey = "callId";
    
    protected BaseJsonCommandWithCallId (String commandName, String callId) throws JSONException {        
        super();
        setCommandName(commandName);
        getCommandData().put(callIdKey, callId);
    }

    
}
