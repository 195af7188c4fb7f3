/*
 * Builds the EnterInConference command with only the command name set and an empty data object.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class EnterInConference extends BaseJsonCommand {
    private static final String commandName = "EnterInConference";

    public EnterInConference (String callId) throws JSONException {
        super();
        setCommandName(commandName);
    }

}
