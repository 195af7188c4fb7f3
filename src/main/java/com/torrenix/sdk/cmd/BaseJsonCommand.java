/*
 * Wraps a JSON object in a versioned command envelope made of a protocol version, a command name
 * and a nested command-data object. Outgoing commands start from the no-argument constructor and
 * then set the name and the data. Incoming ones are parsed from text and rejected unless all three
 * keys exist and the version matches exactly.
 */
package com.torrenix.sdk.cmd;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseJsonCommand extends JSONObject {
    private static final String VersionKey = "PTCPVer";
    private static final String VersionVal = "1.0";
    private static final String CommandNameKey = "CommandName";
    private static final String CommandDataKey = "CommandData";

    public BaseJsonCommand () throws JSONException {
        super.put(VersionKey, VersionVal);
        // The empty data object lets subclasses add fields through getCommandData() straight away.
        setCommandData(new JSONObject());
    }
    
    public BaseJsonCommand (String jsonString) throws JSONException {
        super(jsonString);
        if(!this.has(VersionKey) ||
            !this.has(CommandNameKey) ||
            !this.has(CommandDataKey)) throw new JSONException("Command not in correct format");
        String ver = getString(VersionKey);
        if (!ver.equals(VersionVal)) throw new JSONException("Command not in correct version");
    }    
    
    protected void setCommandName (String commandName) throws JSONException {
        super.put(CommandNameKey, commandName);
    }
    
    public String getCommandName() throws JSONException {
        return super.getString(CommandNameKey);
    }
    
    protected void setCommandData (JSONObject data) throws JSONException {
        super.put(CommandDataKey, data);
    }

    public JSONObject getCommandData () throws JSONException {
        return super.getJSONObject(CommandDataKey);
    }
}
