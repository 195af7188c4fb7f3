/*
 * Parses an incoming call command and accepts it only when its name is exactly callResumed.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallResumed extends BaseCallInputCommand {
    
    public static final String commandName = "callResumed";
    
    public CallResumed (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
