/*
 * Singleton that loads the native library, wires itself as the command sender for CallClientImpl
 * and CallImpl, and relays JSON text both ways. Outgoing commands are turned into strings and
 * passed to the native processJsonCommand. Incoming text from native code is posted to the Android
 * main thread, where its command name picks the typed command class and the CallClientImpl
 * overload that handles it.
 */
package com.torrenix.sdk;

import android.os.Handler;
import android.os.Looper;

import com.torrenix.sdk.cmd.BaseJsonCommand;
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
import org.json.JSONObject;

public class SdkMobile implements IJsonCommandToNativeSender {

	// singleton instance
	public static final SdkMobile INSTANCE;
	private CallClientImpl      m_callClient;
	
	/**
	 * Loading happens before INSTANCE exists, so the native methods are available by the time any
	 * caller can reach the instance.
	 */
	static 
	{
		// load sdkmobile lib
		System.loadLibrary("sdkmobile");
		INSTANCE = new SdkMobile();
	}
	
	@SuppressWarnings("unused")
	private native void initNative(Object sdk);
	@SuppressWarnings("unused")
	private native void deinitNative();
	@SuppressWarnings("unused")
	private native void processJsonCommand(String jsonCommand);
	
	/**
	 * Both senders are set here, before INSTANCE is published, so calls and the client can send
	 * commands as soon as getCallClient is reachable.
	 */
	private SdkMobile()
	{
		// set this instance of sdkmobile
		// to send commands between Java and C/C++ code layers
		CallImpl.setJsonCommandToNativeSender(this);
		m_callClient = new CallClientImpl();
		m_callClient.setJsonCommandToNativeSender(this);
	}
	
	// Initialize SDK Mobile on native level
	public void initialize()
	{
		initNative(this);
	}
	
	// Deinitialize SDK Mobile on native level
	public void deinitialize()
	{
		deinitNative();
	}
	
	// get interface to communicate with underlaying sdk
	public ICallClient getCallClient()
	{
		return m_callClient;
	}	
	
	// private callback function to process json commands from c/c++ 
	private void nativeCommandHandler(String jsonCommand)
	{
		try
		{
			// The text is parsed here only to read the command name; each matched class then
			// parses the full string again for its own fields. A name with no branch is ignored
			// without any message.
			BaseJsonCommand command = new BaseJsonCommand(jsonCommand);
			if(command.getCommandName().equals("callTryCalling"))
			{
				m_callClient.process(new CallTryCalling(jsonCommand));
			}
			else if(command.getCommandName().equals("callEstablished"))
			{
				m_callClient.process(new CallEstablished(jsonCommand));
			}
			else if(command.getCommandName().equals("callPaused"))
			{
				m_callClient.process(new CallPaused(jsonCommand));
			}
			else if(command.getCommandName().equals("callResuming"))
			{
				m_callClient.process(new CallResuming(jsonCommand));
			}
			else if(command.getCommandName().equals("callResumed"))
			{
				m_callClient.process(new CallResumed(jsonCommand));
			}
			else if(command.getCommandName().equals("callTerminated"))
			{
				m_callClient.process(new CallTerminated(jsonCommand));
			}
			else if(command.getCommandName().equals("callError"))
			{
				m_callClient.process(new CallError(jsonCommand));
			}
			else if(command.getCommandName().equals("callInConference"))
			{
				m_callClient.process(new CallInConference(jsonCommand));
			}
			else if(command.getCommandName().equals("activated"))
			{
				m_callClient.process(new ActivationActivated(jsonCommand));
			}
			else if(command.getCommandName().equals("activationInProgress"))
			{
				m_callClient.process(new ActivationInProgress(jsonCommand));
			}
			else if(command.getCommandName().equals("deactivated"))
			{
				m_callClient.process(new ActivationDeactivated(jsonCommand));
			}
			else if(command.getCommandName().equals("activationError"))
			{
				m_callClient.process(new ActivationError(jsonCommand));
			}
			else if(command.getCommandName().equals("activationNone"))
			{
				m_callClient.process(new ActivationNone(jsonCommand));
			}					
			else if(command.getCommandName().equals("activationRefresh"))
			{
				m_callClient.process(new ActivationRefresh(jsonCommand));
			}					
		}
		catch(JSONException e)
		{
			// Any parse failure, whether in the name or in a specific command, drops that one
			// event after printing the trace.
			e.printStackTrace();
		}
	}
	
	// This function launches when any native code reports about possible changes
	@SuppressWarnings("unused")
	private void processJsonCommandFromNative(String jsonCommand)
	{
		class NativeCommandRunnable implements Runnable
	    {
			private String m_command = null;
			NativeCommandRunnable(String command)
			{
				m_command = command;
			}
			
	    	public final void run()
	    	{
	    		// A null string from native code is dropped here rather than reaching the parser.
	    		if(m_command != null)
	    			SdkMobile.INSTANCE.nativeCommandHandler(m_command);
	    	}
	    }
		
		// Posts to the main looper run one at a time in posting order, so listeners see events on
		// the main thread in the order native code reported them, whichever thread called in.
		new Handler(Looper.getMainLooper()).post(new NativeCommandRunnable(jsonCommand));
	}	
	
	// sends a json command to the native code
	@Override
	public void sendCommandToNative(JSONObject command) {

		// The JSON object is serialized to text because the native entry point takes a string.
		processJsonCommand(command.toString());
	}
}
