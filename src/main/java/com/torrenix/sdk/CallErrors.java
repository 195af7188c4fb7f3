package com.torrenix.sdk;

/**
 * Possible call errors. Used to describe any call error.
 *
 */

public enum CallErrors {
	/**
	 * Destination number is not available
	 */
	NOT_AVAILABLE,
	
	/**
	 * Destination number is busy
	 */
	BUSY,
	
	/**
	 * Call declined by called party 
	 */
	DECLINED,
	
	/**
	 * Call disconnected by called party 
	 */
	DISCONNECTED,
	
	/**
	 * Called number was incomplete
	 */
	ADDRESS_INCOMPLETE,
	
	/**
	 * No one destination could be found by the supplied phone number
	 */
	WRONG_NUMBER,
	
	/**
	 * Outbound calls to the specified destination are prohibited
	 */
	FORBIDDEN,
	
	/**
	 * The destination is not registering and cannot receive calls
	 */
	TEMPORARILY_UNAVAILABLE,
	
	/**
	 * Unknown error happened
	 */
	UNKNOWN
}
