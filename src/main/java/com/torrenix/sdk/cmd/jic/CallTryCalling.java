/*
 * Parses an incoming call command and accepts it only when its name is exactly callTryCalling.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallTryCalling extends BaseCallInputCommand {
    
    public static final String commandName = "callTryCalling";
    
    public CallTryCalling (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
}
