/*
 * Parses an incoming command and accepts it only when its name is exactly activated.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class ActivationActivated extends BaseActivationInputCommand {
    public final static String commandName = "activated";
    public ActivationActivated (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
}
