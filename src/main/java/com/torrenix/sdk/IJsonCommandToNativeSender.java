/*
 * Hands JSON commands from the Java side to the native layer.
 */
package com.torrenix.sdk;

import org.json.JSONObject;

interface IJsonCommandToNativeSender {

	void sendCommandToNative(JSONObject command);
}
