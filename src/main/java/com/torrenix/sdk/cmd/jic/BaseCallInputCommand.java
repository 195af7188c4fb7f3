/*
 * Base for parsed call notifications. It checks the command name against the name the subclass
 * expects, requires a callDescription object in the data, and parses that object once into a
 * CallDescription kept for later calls.
 */
package com.torrenix.sdk.cmd.jic;

import com.torrenix.sdk.cmd.BaseJsonCommand;
import com.torrenix.sdk.cmd.CallDescription;

import org.json.JSONException;

class BaseCallInputCommand extends BaseJsonCommand {
    private static final String callDescriptionKey = "callDescription";
    private CallDescription m_cd;
    
    public BaseCallInputCommand (String jsonString, String commandName) throws JSONException {
        super(jsonString);
        if (!getCommandName().equals(commandName)) throw new JSONException("Call command name not corrected");
        if (!getCommandData().has(callDescriptionKey)) throw new JSONException("Not presented call description property");
        // Throws here if the nested object lacks id, number or direction.
        m_cd = new CallDescription(getCommandData().getJSONObject(callDescriptionKey));        
    }
    
    public final CallDescription callDescription() {
        return m_cd;
    }
}
