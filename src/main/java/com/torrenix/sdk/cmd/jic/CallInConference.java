/*
 * Parses a callInConference notification, and inConference() reads a boolean flag from its data
 * each time it is called.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class CallInConference extends BaseCallInputCommand {
    
    public static final String commandName = "callInConference";
    private static final String inConferenceKey = "inConference";
    
    public CallInConference (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }

    public final boolean inConference() throws JSONException {
        // Throws JSONException when the flag is absent or cannot be read as a boolean.
        return getCommandData().getBoolean(inConferenceKey);
    }
}
