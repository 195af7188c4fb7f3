/*
 * Builds the command that carries the VoIP push device token, naming it before filling its data.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;

public class SetVoipPushCallToken extends BaseJsonCommand {
    private static final String commandName = "SetVoipPushCallToken";
    private static final String tokenKey = "token";

    /**
     * The device token for VoIP push, sent under token.
     */
    public SetVoipPushCallToken (String token) throws JSONException {
        super();
        setCommandName(commandName);
        // org.json drops the key when the value is null, so a null token sends data without a
        // token entry.
        getCommandData().put(tokenKey, token);
    }

}
