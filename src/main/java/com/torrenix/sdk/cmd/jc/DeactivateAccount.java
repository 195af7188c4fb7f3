/*
 * Builds the DeactivateAccount command, whose data object stays empty, so only the name is sent.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class DeactivateAccount extends BaseJsonCommand {
    private static final String commandName = "DeactivateAccount";
    public DeactivateAccount () throws JSONException {
        super();
        setCommandName(commandName);
    }

    
}
