package com.torrenix.sdk;

/**
 * 
 * Represents the call instance on client side
 * Can be used to change the call state
 * 
 */

public interface ICall {
	
	/**
	 * get unique phone call identifier
	 * @return unique string ID of the call
	 */
	public String getId();
	
	/**
	 * get pnone number associated with the call
	 * @return string representation of phone number
	 */
	public String getNumber();
	
	/**
	 * direction of call
	 * @return true it the call is out direction and false otherwise
	 */
	public boolean isOutCall();

	/**
	 * accept the call
	 */
	public void accept();
	
	/**
	 * stop call
	 */
	public void terminate();
	
	/**
	 * pause call if it is not already paused 
	 */
	public void pause();
	
	/**
	 * resume call if it is paused
	 */
	public void resume();
	
	/**
	 * tranfer the call to different callee ( second call )
	 * @param secondCall API for second call ( resumed one ) 
	 */
	public void transfer(ICall secondCall);
}
