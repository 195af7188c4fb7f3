/*
 * Keeps one ICall object per call ID in a static map shared by all instances, filled and emptied
 * by CallClientImpl as native events arrive. Each instance wraps the CallDescription it was
 * created with and turns accept, terminate, pause, resume and transfer into commands carrying its
 * ID, sent through a static sender set once by SdkMobile.
 */
package com.torrenix.sdk;

import com.torrenix.sdk.cmd.CallDescription;
import com.torrenix.sdk.cmd.jc.AcceptInCall;
import com.torrenix.sdk.cmd.jc.HoldCall;
import com.torrenix.sdk.cmd.jc.ResumeCall;
import com.torrenix.sdk.cmd.jc.TerminateCall;
import com.torrenix.sdk.cmd.jc.TransferCalls;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

final class CallImpl implements ICall {

	// all calls with their ID
	private static HashMap<String, CallImpl> m_Calls = new HashMap<String, CallImpl>();
	private CallDescription m_descr;
	
	// provider to talk with native code
	private static IJsonCommandToNativeSender m_commandSender = null;
	
	private CallImpl(CallDescription description)
	{
		m_descr = description;
	}
	
	static void setJsonCommandToNativeSender(IJsonCommandToNativeSender sender)
	{
		m_commandSender = sender;
	}
	
	static ICall FindCall(String callId)
	{
		if(m_Calls.containsKey(callId))
			return m_Calls.get(callId);
		
		return null;
	}	
	
	static ICall FindFirstCallByNumber(String number)
	{
		// HashMap iteration order is unspecified, so when two live calls share a number either one
		// may be returned.
		for(Map.Entry<String, CallImpl> entry : m_Calls.entrySet())
		{
			if(entry.getValue().getNumber().equals(number))
				return entry.getValue();
		}
		
		return null;
	}
	
	static ICall CreateCall(CallDescription description)
	{
		// Only the first description for an ID is kept; a later one with the same ID does not
		// replace it.
		if(!m_Calls.containsKey(description.id()))
			m_Calls.put(description.id(), new CallImpl(description));
		
		return m_Calls.get(description.id());
	}
	
	static void RemoveCall(String callId)
	{
		if(m_Calls.containsKey(callId))
			m_Calls.remove(callId);
	}

	@Override
	public String getId() {
		return m_descr.id();
	}
	
	@Override
	public String getNumber() {
		return m_descr.number();
	}
	
	@Override
	public boolean isOutCall() {
		// Direction comes from the description captured at creation, which no shown code
		// reassigns.
		return m_descr.isOutDirection();
	}
	
	@Override
	public void accept() {
		
		if(m_commandSender != null)
		{					
			try {
				m_commandSender.sendCommandToNative(new AcceptInCall(getId()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void terminate()
	{
		if(m_commandSender != null)
		{					
			try {
				m_commandSender.sendCommandToNative(new TerminateCall(getId()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void pause() {
		if(m_commandSender != null)
		{					
			try {
				m_commandSender.sendCommandToNative(new HoldCall(getId()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public void resume() {
		
		if(m_commandSender != null)
		{					
			try {
				m_commandSender.sendCommandToNative(new ResumeCall(getId()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}		
	}

	@Override
	public void transfer(ICall secondCall) {
		
		if(m_commandSender != null)
		{					
			try {
				// Both IDs go into one command, this call's first and secondCall's second.
				m_commandSender.sendCommandToNative(new TransferCalls(getId(), secondCall.getId()));
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		
	}
}
