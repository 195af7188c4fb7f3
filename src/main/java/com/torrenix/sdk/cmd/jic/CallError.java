/*
 * Parses a callError notification and turns its callError text into a CallErrors value.
 */
package com.torrenix.sdk.cmd.jic;

import com.torrenix.sdk.CallErrors;

import org.json.JSONException;

public class CallError extends BaseCallInputCommand {
    
    public static final String commandName = "callError";
    private static final String callErrorKey = "callError";
    
    public CallError (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
        
    public final CallErrors getError() throws JSONException {
        // This key is not checked at construction, so a missing entry throws JSONException only
        // when getError runs.
        String callError = getCommandData().getString(callErrorKey);
        // Unmatched text stays UNKNOWN, and matching is exact: "BUSY" gives BUSY, but "busy" gives
        // UNKNOWN.
        CallErrors err = CallErrors.UNKNOWN; 
        if (callError.equals("NOT_AVAILABLE")) err= CallErrors.NOT_AVAILABLE;
        else if (callError.equals("BUSY")) err= CallErrors.BUSY;
        else if (callError.equals("DECLINED")) err= CallErrors.DECLINED;
        else if (callError.equals("DISCONNECTED")) err= CallErrors.DISCONNECTED;
        else if (callError.equals("ADDRES_INCOMPLETE")) err= CallErrors.ADDRESS_INCOMPLETE;
        else if (callError.equals("WRONG_NUMBER")) err= CallErrors.WRONG_NUMBER;
        else if (callError.equals("FORBIDDEN")) err= CallErrors.FORBIDDEN;
        else if (callError.equals("TEMPORARILY_UNAVAILABLE")) err= CallErrors.TEMPORARILY_UNAVAILABLE ;
        return err; 
    }
}
