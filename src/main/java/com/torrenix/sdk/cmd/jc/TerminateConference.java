/*
 * Builds the TerminateConference command with only the command name set and an empty data object.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class TerminateConference extends BaseJsonCommand{
    private static final String commandName = "TerminateConference";

    public TerminateConference (String callId) throws JSONException {
        super();
        setCommandName(commandName);
    }

}
