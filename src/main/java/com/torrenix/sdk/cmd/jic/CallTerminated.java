/*
 * Parses an incoming call command and accepts it only when its name is exactly callTerminated.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallTerminated extends BaseCallInputCommand {
    
    public static final String commandName = "callTerminated";
    
    public CallTerminated (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
