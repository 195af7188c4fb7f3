package com.torrenix.sdk;

/**
 * Included a possible calls state events
 *
 */

public interface ICallsListener {
	
	/**
	 * The call is trying to connect.
	 * @param call The call instance
	 */
	public void callTrying(ICall call);
	
	/**
	 * The call established. user talks
	 * @param call The call instance
	 */
	public void callEstablished(ICall call);
	
	/**
	 * The call paused. user on hold
	 * @param call The call instance
	 */
	public void callPaused(ICall call);
	
	/**
	 * The call resuming.
	 * @param call The call instance
	 */
	public void callResuming(ICall call);
	
	/**
	 * The call connected.
	 * @param call The call instance
	 */
	public void callResumed(ICall call);
	
	/**
	 * The call terminated. the call no longer exist
	 * @param call The call instance
	 */
	public void callTerminated(ICall call);
	
	/**
	 * call error occured.
	 * @param call The call instance
	 * @param error The error that occured
	 */
	public void callError(ICall call, CallErrors error);
	
	/**
	 * call in conference mode
	 * @param call The call instance
	 * @param inConference the state of conference
	 */
	public void callInConference(ICall call, boolean inConference);			
}
