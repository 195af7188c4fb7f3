/*
 * Parses an incoming command and accepts it only when its name is exactly activationNone.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class ActivationNone extends BaseActivationInputCommand {
    public final static String commandName = "activationNone";
    public ActivationNone (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
}
