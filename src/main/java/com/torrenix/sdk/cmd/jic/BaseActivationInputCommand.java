/*
 * Base for parsed activation notifications. After the envelope checks, it rejects text whose
 * command name differs from the one the subclass expects or whose data lacks account or domain,
 * then exposes those two values as strings.
 */
package com.torrenix.sdk.cmd.jic;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

class BaseActivationInputCommand extends BaseJsonCommand {
    private static final String accountKey = "account";
    private static final String domainKey = "domain";
   
    public BaseActivationInputCommand (String jsonString, String commandName) throws JSONException {
        super(jsonString);
        // The name check is exact and case-sensitive, so "Activated" would not match "activated".
        if (!getCommandName().equals(commandName)) throw new JSONException("Activation command name not corrected");
        if (!getCommandData().has(accountKey) || !getCommandData().has(domainKey))
            throw new JSONException("Not presented activation credentials properties");        
    }
    
    public final String account() throws JSONException {
        return getCommandData().getString(accountKey);
    }
    public final String domain() throws JSONException {
        return getCommandData().getString(domainKey);
    }
}
