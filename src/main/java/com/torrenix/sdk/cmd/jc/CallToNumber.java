/*
 * Builds the CallToNumber command with the dialled number under the number key of its data.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class CallToNumber extends BaseJsonCommand {
    private static final String commandName = "CallToNumber";
    private static final String numberKey = "number";
  
    public CallToNumber (String number) throws JSONException {        
        super();
        setCommandName(commandName);
        // The number is stored as given, with no format check.
        getCommandData().put(numberKey, number);
    }
    
    
}
