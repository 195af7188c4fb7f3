/*
 * Parses an incoming call command and accepts it only when its name is exactly callEstablished.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallEstablished extends BaseCallInputCommand {
    
    public static final String commandName = "callEstablished";
    
    public CallEstablished (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
