/*
 * Parses an incoming activationError notification and maps its error text onto the
 * ActivationErrors enum. On top of the base checks, the constructor requires the error string in
 * the data, so a newly built instance can answer both getters.
 */
package com.torrenix.sdk.cmd.jic;

import com.torrenix.sdk.ActivationErrors;

import org.json.JSONException;

public class ActivationError extends BaseActivationInputCommand {
    public final static String commandName = "activationError";
    /**
     * The command name and the data key share the same text.
     */
    public final static String errorKey = "activationError";
    
    public ActivationError (String jsonString) throws JSONException {
        super(jsonString, commandName);
        if (!getCommandData().has(errorKey)) throw new JSONException("Not presented activation error property"); 
    }
    
    /**
     * Returns the raw text, which may hold codes that the enum has no entry for.
     */
    public final String activationErrorString() throws JSONException {
        return getCommandData().getString(errorKey);
    }
    
    public final ActivationErrors activationError() throws JSONException {
        String error = activationErrorString();
        // Starts at OTHER_ERROR, so any text not matched below ends up there; for example,
        // "ACTIVATION_SERVER_INTERNAL_ERROR" gives SERVER_INTERNAL_ERROR, while an unknown code
        // stays OTHER_ERROR.
        ActivationErrors res = ActivationErrors.OTHER_ERROR;
        if (error.equals("ACTIVATION_NO_RESPONSE_ERROR"))  res = ActivationErrors.NO_RESPONSE_ERROR;
        else if (error.equals("ACTIVATION_BAD_CREDENTIALS_ERROR"))  res = ActivationErrors.BAD_CREDENTIALS_ERROR;
        else if (error.equals("ACTIVATION_EMPTY_CREDENTIALS_ERROR"))  res = ActivationErrors.EMPTY_CREDENTIALS_ERROR;
        else if (error.equals("ACTIVATION_PAPI_NO_RESPONSE_ERROR"))  res = ActivationErrors.PAPI_NO_RESPONSE_ERROR;
        else if (error.equals("ACTIVATION_PAPI_BAD_CREDENTIALS_ERROR"))  res = ActivationErrors.PAPI_BAD_CREDENTIALS_ERROR;
        else if (error.equals("ACTIVATION_SERVER_INTERNAL_ERROR"))  res = ActivationErrors.SERVER_INTERNAL_ERROR;
        return res;
    }
}
