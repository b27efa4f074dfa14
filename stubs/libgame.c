/*
 * Stand-in for the native game, libgame.so (C++ on Cocos2d-x), which is not part of this project.
 * It only answers the natives of com.welririx.fantasyTown.FantasyTown: each prints its name and
 * arguments on stdout (through System.out, flushed), and nativeGetGenId returns the last id
 * given to nativeUpdateGenId.
 */
#include <jni.h>
#include <stdarg.h>
#include <stdio.h>

#define FT(name) JNICALL Java_com_welririx_fantasyTown_FantasyTown_##name

static jint genId = 0;

static void say(JNIEnv *env, const char *fmt, ...)
{
	char line[1024];
	va_list args;
	va_start(args, fmt);
	vsnprintf(line, sizeof(line), fmt, args);
	va_end(args);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system,
			(*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jclass stream = (*env)->GetObjectClass(env, out);
	(*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, stream, "println", "(Ljava/lang/String;)V"),
			(*env)->NewStringUTF(env, line));
	(*env)->CallVoidMethod(env, out, (*env)->GetMethodID(env, stream, "flush", "()V"));
}

/* Prints name("text") for a one-string native. */
static void sayString(JNIEnv *env, const char *name, jstring text)
{
	const char *s = text ? (*env)->GetStringUTFChars(env, text, NULL) : NULL;
	say(env, "%s(\"%s\")", name, s ? s : "null");
	if (s)
		(*env)->ReleaseStringUTFChars(env, text, s);
}

JNIEXPORT void FT(nativeLoginSuccess)(JNIEnv *env, jclass cls, jstring uid, jstring sessionId)
{
	const char *u = (*env)->GetStringUTFChars(env, uid, NULL);
	const char *s = (*env)->GetStringUTFChars(env, sessionId, NULL);
	say(env, "nativeLoginSuccess(\"%s\", \"%s\")", u, s);
	(*env)->ReleaseStringUTFChars(env, uid, u);
	(*env)->ReleaseStringUTFChars(env, sessionId, s);
}

JNIEXPORT void FT(nativeGetVersion)(JNIEnv *env, jclass cls, jstring versionName, jint versionCode, jstring packageName)
{
	const char *v = (*env)->GetStringUTFChars(env, versionName, NULL);
	const char *p = (*env)->GetStringUTFChars(env, packageName, NULL);
	say(env, "nativeGetVersion(\"%s\", %d, \"%s\")", v, versionCode, p);
	(*env)->ReleaseStringUTFChars(env, versionName, v);
	(*env)->ReleaseStringUTFChars(env, packageName, p);
}

JNIEXPORT void FT(nativeGetUID)(JNIEnv *env, jclass cls, jstring ucid) { sayString(env, "nativeGetUID", ucid); }
JNIEXPORT void FT(nativePayByBillNum)(JNIEnv *env, jclass cls, jstring billNum) { sayString(env, "nativePayByBillNum", billNum); }
JNIEXPORT void FT(nativeGetClipStr)(JNIEnv *env, jclass cls, jstring clipStr) { sayString(env, "nativeGetClipStr", clipStr); }
JNIEXPORT void FT(nativeCopyFinish)(JNIEnv *env, jclass cls, jint isDone) { say(env, "nativeCopyFinish(%d)", isDone); }
JNIEXPORT void FT(nativeSetLoginBtnState)(JNIEnv *env, jclass cls, jboolean isShow) { say(env, "nativeSetLoginBtnState(%s)", isShow ? "true" : "false"); }
JNIEXPORT void FT(nativePaySuccess)(JNIEnv *env, jclass cls) { say(env, "nativePaySuccess()"); }
JNIEXPORT void FT(nativeLogout)(JNIEnv *env, jclass cls) { say(env, "nativeLogout()"); }
JNIEXPORT void FT(ntaiveChangeAccount)(JNIEnv *env, jclass cls) { say(env, "ntaiveChangeAccount()"); }
JNIEXPORT void FT(nativeUnZipDataFinish)(JNIEnv *env, jclass cls) { say(env, "nativeUnZipDataFinish()"); }
JNIEXPORT void FT(nativeExitGame)(JNIEnv *env, jclass cls) { say(env, "nativeExitGame()"); }
JNIEXPORT void FT(nativeInitFinish)(JNIEnv *env, jclass cls) { say(env, "nativeInitFinish()"); }

JNIEXPORT void FT(nativeUpdateGenId)(JNIEnv *env, jclass cls, jint id)
{
	genId = id;
	say(env, "nativeUpdateGenId(%d)", id);
}

JNIEXPORT jint FT(nativeGetGenId)(JNIEnv *env, jclass cls)
{
	say(env, "nativeGetGenId() = %d", genId);
	return genId;
}
