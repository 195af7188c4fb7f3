/*
 * Parses an incoming command and accepts it only when its name is exactly activationRefresh.
 */
package com.torrenix.sdk.cmd.jic;

import org.json.JSONException;

public class ActivationRefresh extends BaseActivationInputCommand {
    public final static String commandName = "activationRefresh";
    public ActivationRefresh (String jsonString) throws JSONException {
        super(jsonString, commandName);
    }
}
