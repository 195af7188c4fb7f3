/*
 * Stand-in for libsdkmobile, the native VoIP core (SIP engine, VoIP server, audio device),
 * which is not part of this repository. It lets the Java layer run: it takes the JSON commands
 * of com.torrenix.sdk.cmd.jc and answers at once, on the calling thread, with the JSON events
 * of com.torrenix.sdk.cmd.jic, as if the server and the far end had answered. Calls live in a
 * small table; nothing goes on a network and no audio is played. Commands are read with the
 * platform's org.json. FarEndCall is its own command: the network rings this device.
 * Each command taken and each event sent is printed on stderr.
 */
#include <jni.h>
#include <stdio.h>
#include <string.h>

#define MAX_CALLS 16
#define TEXT 256

typedef struct {
	char id[TEXT];
	char number[TEXT];
	int out, held, conference;
} call_t;

static call_t calls[MAX_CALLS];
static int next_call_id = 1;
static jobject sdk;
static char account[TEXT];
static int activated;
static char push_call_id[TEXT];
static char push_token[TEXT];

/* JSON string literal of s, quotes included */
static char *quote(char *dst, size_t size, const char *s)
{
	size_t n = 0;
	dst[n++] = '"';
	for (; *s && n + 8 < size; s++) {
		unsigned char c = (unsigned char)*s;
		if (c == '"' || c == '\\')
			n += sprintf(dst + n, "\\%c", c);
		else if (c < 0x20)
			n += sprintf(dst + n, "\\u%04x", c);
		else
			dst[n++] = c;
	}
	dst[n++] = '"';
	dst[n] = 0;
	return dst;
}

static void send_event(JNIEnv *env, const char *name, const char *data)
{
	char event[8 * TEXT];
	snprintf(event, sizeof event, "{\"PTCPVer\":\"1.0\",\"CommandName\":\"%s\",\"CommandData\":{%s}}", name, data);
	fprintf(stderr, "sdkmobile stub > %s\n", event);
	jclass type = (*env)->GetObjectClass(env, sdk);
	jstring text = (*env)->NewStringUTF(env, event);
	(*env)->CallVoidMethod(env, sdk, (*env)->GetMethodID(env, type, "processJsonCommandFromNative", "(Ljava/lang/String;)V"), text);
	(*env)->DeleteLocalRef(env, text);
	(*env)->DeleteLocalRef(env, type);
}

/* extra: further members of CommandData, each starting with a comma, or "" */
static void activation_event(JNIEnv *env, const char *name, const char *extra)
{
	char user[TEXT], domain[TEXT], data[6 * TEXT], q1[2 * TEXT], q2[2 * TEXT];
	const char *at = strchr(account, '@');
	snprintf(user, sizeof user, "%.*s", at ? (int)(at - account) : (int)strlen(account), account);
	snprintf(domain, sizeof domain, "%s", at ? at + 1 : "");
	snprintf(data, sizeof data, "\"account\":%s,\"domain\":%s%s", quote(q1, sizeof q1, user), quote(q2, sizeof q2, domain), extra);
	if (strcmp(name, "activationRefresh"))
		activated = !strcmp(name, "activated");
	send_event(env, name, data);
}

/* the account registers with the server again */
static void register_again(JNIEnv *env)
{
	activation_event(env, "activationRefresh", "");
	activation_event(env, "activated", "");
}

static void call_event(JNIEnv *env, const char *name, const call_t *call, const char *extra)
{
	char data[6 * TEXT], q1[2 * TEXT], q2[2 * TEXT];
	snprintf(data, sizeof data, "\"callDescription\":{\"id\":%s,\"number\":%s,\"direction\":\"%s\"}%s",
		quote(q1, sizeof q1, call->id), quote(q2, sizeof q2, call->number), call->out ? "out" : "in", extra);
	send_event(env, name, data);
}

static call_t *find_call(const char *id)
{
	for (int i = 0; i < MAX_CALLS; i++)
		if (calls[i].id[0] && strcmp(calls[i].id, id) == 0)
			return &calls[i];
	return NULL;
}

static call_t *new_call(const char *number, int out)
{
	call_t *call = NULL;
	for (int i = 0; !call && i < MAX_CALLS; i++)
		if (!calls[i].id[0])
			call = &calls[i];
	if (!call)
		return NULL;
	memset(call, 0, sizeof *call);
	if (!out && push_call_id[0]) {
		strcpy(call->id, push_call_id);
		push_call_id[0] = 0;
	} else
		snprintf(call->id, sizeof call->id, "%d", next_call_id++);
	snprintf(call->number, sizeof call->number, "%s", number);
	call->out = out;
	return call;
}

static void end_call(JNIEnv *env, call_t *call, const char *error)
{
	char extra[TEXT] = "";
	if (error)
		snprintf(extra, sizeof extra, ",\"callError\":\"%s\"", error);
	call_event(env, error ? "callError" : "callTerminated", call, extra);
	call->id[0] = 0;
}

static void conference_event(JNIEnv *env, call_t *call, int in)
{
	call->conference = in;
	call_event(env, "callInConference", call, in ? ",\"inConference\":true" : ",\"inConference\":false");
}

/* a JSON object's string member key, "" where absent; org.json does the reading */
static void get_string(JNIEnv *env, jobject data, const char *key, char *dst)
{
	jclass type = (*env)->GetObjectClass(env, data);
	jstring name = (*env)->NewStringUTF(env, key);
	jstring value = (*env)->CallObjectMethod(env, data, (*env)->GetMethodID(env, type, "optString", "(Ljava/lang/String;)Ljava/lang/String;"), name);
	const char *s = (*env)->GetStringUTFChars(env, value, NULL);
	snprintf(dst, TEXT, "%s", s);
	(*env)->ReleaseStringUTFChars(env, value, s);
	(*env)->DeleteLocalRef(env, value);
	(*env)->DeleteLocalRef(env, name);
	(*env)->DeleteLocalRef(env, type);
}

static void handle(JNIEnv *env, const char *name, jobject data)
{
	char a[TEXT], b[TEXT];
	get_string(env, data, "callId", a);
	call_t *call = find_call(a), *other;
	if (!strcmp(name, "ActivateAccount")) {
		get_string(env, data, "account", account);
		get_string(env, data, "password", a);
		activation_event(env, "activationInProgress", "");
		if (!account[0] || !a[0])
			activation_event(env, "activationError", ",\"activationError\":\"ACTIVATION_EMPTY_CREDENTIALS_ERROR\"");
		else
			activation_event(env, "activated", "");
	} else if (!strcmp(name, "DeactivateAccount")) {
		activation_event(env, "deactivated", "");
	} else if (!strcmp(name, "EnableRegister")) {
		jmethodID opt = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, data), "optBoolean", "(Ljava/lang/String;)Z");
		if ((*env)->CallBooleanMethod(env, data, opt, (*env)->NewStringUTF(env, "enabled")))
			register_again(env);
		else
			activation_event(env, "activationNone", "");
	} else if (!strcmp(name, "SetVoipPushCallToken")) {
		get_string(env, data, "token", push_token);
		if (activated)
			register_again(env);
	} else if (!strcmp(name, "SetVoipPushCallId")) {
		snprintf(push_call_id, sizeof push_call_id, "%s", a);
	} else if (!strcmp(name, "CallToNumber") || !strcmp(name, "FarEndCall")) {
		int out = !strcmp(name, "CallToNumber");
		get_string(env, data, "number", a);
		if (!(call = new_call(a, out)))
			return;
		call_event(env, "callTryCalling", call, "");
		if (!out)
			return;
		if (!a[0])
			end_call(env, call, "ADDRES_INCOMPLETE");
		else if (a[strspn(a, "0123456789+*#")])
			end_call(env, call, "WRONG_NUMBER");
		else
			call_event(env, "callEstablished", call, "");
	} else if (!strcmp(name, "TransferCalls")) {
		get_string(env, data, "srcCallId", a);
		get_string(env, data, "dstCallId", b);
		if ((call = find_call(a)) && (other = find_call(b)) && call != other) {
			end_call(env, call, NULL);
			end_call(env, other, NULL);
		}
	} else if (call && !strcmp(name, "AcceptInCall")) {
		call_event(env, "callEstablished", call, "");
	} else if (call && !strcmp(name, "HoldCall")) {
		if (!call->held)
			call_event(env, "callPaused", call, "");
		call->held = 1;
	} else if (call && !strcmp(name, "ResumeCall")) {
		if (call->held) {
			call->held = 0;
			call_event(env, "callResuming", call, "");
			call_event(env, "callResumed", call, "");
		}
	} else if (call && !strcmp(name, "TerminateCall")) {
		end_call(env, call, NULL);
	} else if (call && (!strcmp(name, "AddCallToConference") || !strcmp(name, "RemoveFromConference"))) {
		conference_event(env, call, name[0] == 'A');
	} else {
		/* the commands on every call, which name none; other names do nothing */
		for (int i = 0; i < MAX_CALLS; i++) {
			call = &calls[i];
			if (!call->id[0])
				continue;
			if (!strcmp(name, "EnterInConference"))
				conference_event(env, call, 1);
			else if (!strcmp(name, "LeaveConference") && call->conference)
				conference_event(env, call, 0);
			else if ((!strcmp(name, "TerminateConference") && call->conference) || !strcmp(name, "TerminateAllCalls"))
				end_call(env, call, NULL);
		}
	}
}

JNIEXPORT void JNICALL Java_com_torrenix_sdk_SdkMobile_initNative(JNIEnv *env, jobject self, jobject object)
{
	if (sdk)
		(*env)->DeleteGlobalRef(env, sdk);
	sdk = (*env)->NewGlobalRef(env, object);
}

JNIEXPORT void JNICALL Java_com_torrenix_sdk_SdkMobile_deinitNative(JNIEnv *env, jobject self)
{
	if (sdk)
		(*env)->DeleteGlobalRef(env, sdk);
	sdk = NULL;
	memset(calls, 0, sizeof calls);
}

JNIEXPORT void JNICALL Java_com_torrenix_sdk_SdkMobile_processJsonCommand(JNIEnv *env, jobject self, jstring text)
{
	if (!sdk || !text)
		return;
	jclass json = (*env)->FindClass(env, "org/json/JSONObject");
	jobject command = (*env)->NewObject(env, json, (*env)->GetMethodID(env, json, "<init>", "(Ljava/lang/String;)V"), text);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionClear(env);
		return;
	}
	jobject data = (*env)->CallObjectMethod(env, command, (*env)->GetMethodID(env, json, "optJSONObject", "(Ljava/lang/String;)Lorg/json/JSONObject;"), (*env)->NewStringUTF(env, "CommandData"));
	if (!data)
		return;
	char name[TEXT];
	get_string(env, command, "CommandName", name);
	const char *s = (*env)->GetStringUTFChars(env, text, NULL);
	fprintf(stderr, "sdkmobile stub < %s\n", s);
	(*env)->ReleaseStringUTFChars(env, text, s);
	handle(env, name, data);
}
