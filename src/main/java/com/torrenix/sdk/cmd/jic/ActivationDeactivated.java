/*
 * Parses an incoming command and accepts it only when its name is exactly deactivated.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class ActivationDeactivated extends BaseActivationInputCommand {
    public final static String commandName = "deactivated";
    public ActivationDeactivated (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
}
