package com.torrenix.sdk;

/**
 * Any activation cycle events.
 * Used for acivation / decactivation monitoring
 */

public interface IActivationListener {
	
	/**
	 * User account activated
	 */
	public void activated();
	
	/**
	 * User account deactivated
	 */
	public void deactivated();
	
	/**
	 * No Activation state
	 */
	public void activationNone();
	
	/**
	 * Activation in progress
	 */
	public void activationInProgress();
	
	/**
	 * Activation error. This even occured when user account cannot be activated
	 * @param error The error occured
	 */
	public void activationError(ActivationErrors error);
	
	/**
	 * Activation refresh triggered
	 */
	public void activationRefresh();
}
