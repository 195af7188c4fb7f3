package com.torrenix.sdk;

/**
 * Possible activations errors. Used to describe any Activation error.
 *
 */

public enum ActivationErrors {
	/**
	 * Activation error. Uses if no other reason is not suitable
	 */
	OTHER_ERROR,
	
	/**
	 * Voip server does not respond
	 */
	NO_RESPONSE_ERROR,
	
	/**
	 * User account authorization failed
	 */
	BAD_CREDENTIALS_ERROR,
	
	/**
	 * User credentials incorrect. They are empty.
	 */
	EMPTY_CREDENTIALS_ERROR,
	
	/**
	 * connection to proxy server failed. Proxy API does not respond.
	 */
	PAPI_NO_RESPONSE_ERROR,
	
	/**
	 * Account cannot be activated. User has wrong proxy credentials
	 */
	PAPI_BAD_CREDENTIALS_ERROR,
	
	/**
	 * Server responded with internal error
	 */
	SERVER_INTERNAL_ERROR
	
}
