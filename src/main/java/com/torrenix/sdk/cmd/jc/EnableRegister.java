/*
 * Builds the EnableRegister command, storing the flag as a JSON boolean under enabled rather than
 * as a string.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class EnableRegister extends BaseJsonCommand {
    private static final String commandName = "EnableRegister";
    private static final String enabledKey = "enabled";

    public EnableRegister (boolean enabled) throws JSONException {
        super();
        setCommandName(commandName);
        getCommandData().put(enabledKey, enabled);
    }

}
