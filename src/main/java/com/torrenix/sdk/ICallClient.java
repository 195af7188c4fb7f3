package com.torrenix.sdk;

/**
 * 	Represents the entry point to VoIP functionality.
 * 	Main interface that encapsulates all the VoIP functionality
 *
 */

public interface ICallClient {

	/**
	 * Call the activation procedure
	 * @param login	Login credentials
	 * @param password Password credentials
	 */
	public void activate(String login, String password);
	
	/**
	 * Deactivate the VoIP 
	 */
	public void deactivate();
	
	/**
	 * enable or disable VoIP server registry
	 * @param offline set to false if you want to enable VoIP registry 
	 */
	public void setOffline(boolean offline);
	
	/**
	 * Call to the number
	 * @param number the number to call in the telephone number format
	 */
	public void callToNumber(String number);
	
	/**
	 * Get incoming call instance for quick access
	 * @param number The number of the already incoming call
	 * @return ICall object
	 */
	public ICall getCallByNumber(String number);
	
	/**
	 * Get incoming call instance for quick access
	 * @param callId The ID of the aready incoming Call
	 * @return ICall object
	 */
	public ICall getCallById(String callId);
	
	/**
	 * Use this to set unique call ID for VoIP Push
	 * @param callId The unique ID of push call this SDK has been invoked
	 */
	public void setVoipPushCallId(String callId);
	
	/**
	 * Use this to set unique call token for VoIP Push
	 * @param token The device token for VoIP Push
	 */
	public void setVoipPushCallToken(String token);
	
	/**
	 * This function defines the listener for all activation events
	 * @param listener The listener that will process all the activation status messages
	 */
	public void setActivationListener(IActivationListener listener);
	
	/**
	 * This function defines the listener for all call events
	 * @param listener The listener that will process all the call status messages
	 */
	public void setCallsListener(ICallsListener listener);
}
