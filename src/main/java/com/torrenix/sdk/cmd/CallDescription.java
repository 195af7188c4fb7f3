/*
 * Reads one call's id, number and direction from a JSON object. It checks that all three keys
 * exist before reading any of them, and it stores the values in fields that only the constructor
 * sets.
 */
package com.torrenix.sdk.cmd;

import org.json.JSONException;
import org.json.JSONObject;

public class CallDescription{
    
    private static final String idKey = "id";
    private static final String numberKey = "number";
    private static final String directionKey = "direction";
    private static final String outDirectionVal = "out";
    
    private String m_id;
    private String m_number;
    private boolean m_outDirection = true;
    
    public CallDescription(JSONObject src) throws JSONException {
        if (!src.has(idKey) || !src.has(numberKey) || !src.has(directionKey)) 
            throw new JSONException("invalid call description command data");            
        m_id = src.getString(idKey);
        m_number = src.getString(numberKey);
        // Only the exact string "out" marks an outgoing call, so any other value, such as "in",
        // gives false.
        m_outDirection = src.getString(directionKey).equals(outDirectionVal);
    }
    
    public final String id() {
        return m_id;
    }
    public final String number() {
        return m_number;
    }
    public final boolean isOutDirection() {
        return m_outDirection;
    }
    
    
}
