/*
 * Bridges native events and app calls: SdkMobile hands each parsed event to a matching process
 * overload, which keeps CallImpl's static call registry current and then notifies whichever
 * listener is set. In the other direction, each ICallClient request is built into a command object
 * and passed to the sender installed by setJsonCommandToNativeSender, which must be set before any
 * request method runs. Listeners are optional; with none set, events still update the registry but
 * are otherwise dropped.
 */
package com.torrenix.sdk;

import com.torrenix.sdk.cmd.jc.ActivateAccount;
import com.torrenix.sdk.cmd.jc.CallToNumber;
import com.torrenix.sdk.cmd.jc.DeactivateAccount;
import com.torrenix.sdk.cmd.jc.EnableRegister;
import com.torrenix.sdk.cmd.jc.SetVoipPushCallId;
import com.torrenix.sdk.cmd.jc.SetVoipPushCallToken;
import com.torrenix.sdk.cmd.jic.ActivationActivated;
import com.torrenix.sdk.cmd.jic.ActivationDeactivated;
import com.torrenix.sdk.cmd.jic.ActivationError;
import com.torrenix.sdk.cmd.jic.ActivationInProgress;
import com.torrenix.sdk.cmd.jic.ActivationNone;
import com.torrenix.sdk.cmd.jic.ActivationRefresh;
import com.torrenix.sdk.cmd.jic.CallError;
import com.torrenix.sdk.cmd.jic.CallEstablished;
import com.torrenix.sdk.cmd.jic.CallInConference;
import com.torrenix.sdk.cmd.jic.CallPaused;
import com.torrenix.sdk.cmd.jic.CallResumed;
import com.torrenix.sdk.cmd.jic.CallResuming;
import com.torrenix.sdk.cmd.jic.CallTerminated;
import com.torrenix.sdk.cmd.jic.CallTryCalling;

import org.json.JSONException;

final class CallClientImpl implements ICallClient {
	
	/**
	 * Both listeners may be null at any time; every process method checks before calling, so
	 * setting one to null just stops delivery.
	 */
	private IActivationListener m_activationListener = null;
	private ICallsListener m_callsListener = null;
	
	// provider to talk with native code
	private IJsonCommandToNativeSender m_commandSender = null;
	
	void setJsonCommandToNativeSender(IJsonCommandToNativeSender sender)
	{
		m_commandSender = sender;
	}
	
	/**
	 * Registers the call under its description's ID, or returns the existing object when that ID
	 * is already known, so a repeated trying event reuses one ICall.
	 */
	void process(CallTryCalling jsonCmd)
	{
		ICall call = CallImpl.CreateCall(jsonCmd.callDescription());
		
		if(m_callsListener != null)
			m_callsListener.callTrying(call);
	}
	
	void process(CallEstablished jsonCmd)
	{
		// Looks up an already registered call; an ID never seen in a trying event yields null,
		// which is passed to the listener as is.
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
			m_callsListener.callEstablished(call);
	}
	
	void process(CallPaused jsonCmd)
	{
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
			m_callsListener.callPaused(call);
	}
	
	void process(CallResuming jsonCmd)
	{
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
			m_callsListener.callResuming(call);
	}
	
	void process(CallResumed jsonCmd)
	{
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
			m_callsListener.callResumed(call);
	}
	
	void process(CallTerminated jsonCmd)
	{
		// The lookup must come before the removal so the listener still receives the call object;
		// afterwards getCallById returns null for this ID.
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		CallImpl.RemoveCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
			m_callsListener.callTerminated(call);
	}
	
	void process(CallError jsonCmd)
	{
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		CallImpl.RemoveCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
		{
			try {
				// If reading the error code throws, the call stays removed but the listener is not
				// told of the error.
				m_callsListener.callError(call, jsonCmd.getError());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	void process(CallInConference jsonCmd)
	{
		ICall call = CallImpl.FindCall(jsonCmd.callDescription().id());
		
		if(m_callsListener != null)
		{
			try {
				m_callsListener.callInConference(call, jsonCmd.inConference());
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}
	
	void process(ActivationActivated jsonCmd)
	{
		if(m_activationListener != null)
			m_activationListener.activated();
	}
	
	void process(ActivationInProgress jsonCmd)
	{
		if(m_activationListener != null)
			m_activationListener.activationInProgress();
	}
	
	void process(ActivationDeactivated jsonCmd)
	{
		if(m_activationListener != null)
			m_activationListener.deactivated();
	}
	
	void process(ActivationError jsonCmd)
	{
		if(m_activationListener != null)
		{
			try {
				m_activationListener.activationError(jsonCmd.activationError());
			} catch (JSONException e) {				
				e.printStackTrace();
			}
		}
	}
	
	void process(ActivationNone jsonCmd)
	{
		if(m_activationListener != null)
			m_activationListener.activationNone();
	}
	
	void process(ActivationRefresh jsonCmd)
	{
		if(m_activationListener != null)
			m_activationListener.activationRefresh();
	}
	
	// ICallClient interface functions
	@Override
	public void activate(String login, String password) {
		// Building the command can throw JSONException, since sendCommandToNative declares none;
		// the trace is printed and nothing is sent.
		try {
			m_commandSender.sendCommandToNative(new ActivateAccount(login,password));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void deactivate() {		
		try {
			m_commandSender.sendCommandToNative(new DeactivateAccount());
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setOffline(boolean offline) {
		try {
			// The flag is inverted: setOffline(true) sends EnableRegister(false), and
			// setOffline(false) sends EnableRegister(true).
			m_commandSender.sendCommandToNative(new EnableRegister(!offline));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setActivationListener(IActivationListener listener) {

		m_activationListener = listener;
	}

	@Override
	public void callToNumber(String number) {
		try {
			m_commandSender.sendCommandToNative(new CallToNumber(number));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override	
	public void setVoipPushCallId(String callId) {
		try {
			m_commandSender.sendCommandToNative(new SetVoipPushCallId(callId));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setVoipPushCallToken(String token) {
		try {
			m_commandSender.sendCommandToNative(new SetVoipPushCallToken(token));
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public ICall getCallByNumber(String number) {
		// Delegates to the shared registry, so only calls that have had a trying event and no
		// terminate or error event can be found; otherwise the result is null.
		return CallImpl.FindFirstCallByNumber(number);
	}
	
	@Override
	public ICall getCallById(String callId) {
		return CallImpl.FindCall(callId);
	}
	
	@Override
	public void setCallsListener(ICallsListener listener) {
		
		m_callsListener = listener;
	}
}
