/*
 * Parses an incoming command and accepts it only when its name is exactly activationInProgress.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class ActivationInProgress extends BaseActivationInputCommand {
    public final static String commandName = "activationInProgress";
    public ActivationInProgress (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
}
