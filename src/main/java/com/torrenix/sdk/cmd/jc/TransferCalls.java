/*
 * Builds the TransferCalls command, which names two calls in its data object: the source id under
 * srcCallId and the destination id under dstCallId.
 */
package com.torrenix.sdk.cmd.jc;

import com.torrenix.sdk.cmd.BaseJsonCommand;

import org.json.JSONException;
import org.json.JSONObject;

public class TransferCalls extends BaseJsonCommand {
    private static final String commandName = "TransferCalls";
    private static final String srcCallIdKey = "srcCallId";
    private static final String dstCallIdKey = "dstCallId";
  
    public TransferCalls (String srcCallId, String dstCallId) throws JSONException {        
        super();
        setCommandName(commandName);
        JSONObject data = getCommandData();
        // Both ids are stored as given, with no check that they differ or are non-null.
        data.put(srcCallIdKey, srcCallId);
        data.put(dstCallIdKey, dstCallId);
    }
    
    
}
