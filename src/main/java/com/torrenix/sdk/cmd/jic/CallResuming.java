/*
 * Parses an incoming call command and accepts it only when its name is exactly callResuming.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallResuming extends BaseCallInputCommand {
    
    public static final String commandName = "callResuming";
    
    public CallResuming (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
