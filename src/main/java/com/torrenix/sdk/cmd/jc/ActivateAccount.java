/*
 * Builds the ActivateAccount command, which carries an account and a password in its data object.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivateAccount extends BaseJsonCommand {
    private static final String commandName = "ActivateAccount";
    private static final String accountKey = "account";
    private static final String passwordKey = "password";

    public ActivateAccount (String account, String password) throws JSONException {
        super();
        setCommandName(commandName);
        // This is the nested object already stored in the envelope, so the puts below change the
        // command itself.
        JSONObject data = getCommandData();
        data.put(accountKey, account);
        data.put(passwordKey, password);
    }

}
