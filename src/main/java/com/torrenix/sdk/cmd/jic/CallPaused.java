/*
 * Parses an incoming call command and accepts it only when its name is exactly callPaused.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallPaused extends BaseCallInputCommand {
    
    public static final String commandName = "callPaused";
    
    public CallPaused (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
