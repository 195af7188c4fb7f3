/*
 * Builds the LeaveConference command, setting only the command name and leaving the data object
 * empty.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class LeaveConference extends BaseJsonCommand {
    private static final String commandName = "LeaveConference";

    public LeaveConference (String callId) throws JSONException {
        super();
        setCommandName(commandName);
    }

}
