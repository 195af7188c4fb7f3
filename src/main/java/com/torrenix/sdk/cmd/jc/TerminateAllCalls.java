/*
 * Builds the TerminateAllCalls command, which takes no arguments and sends an empty data object.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class TerminateAllCalls extends BaseJsonCommand {
    private static final String commandName = "TerminateAllCalls";
    public TerminateAllCalls() throws JSONException {
        super();
        setCommandName(commandName);
    }    
}
