/*
 * Stand-in for the cocos2d-x engine's native library libcocos2dcpp (the game itself is not rebuilt).
 * It implements the one native method the Java side calls, ApiProvider.notifyOrderNo: it prints each
 * call through System.out, so a run shows what native code was told, and answers "" (never null).
 */
#include <jni.h>
#include <stdio.h>

JNIEXPORT jstring JNICALL Java_com_elnera_jni_ApiProvider_notifyOrderNo(JNIEnv *env, jclass cls, jstring code, jstring param)
{
	const char *c = (*env)->GetStringUTFChars(env, code, NULL);
	const char *p = (*env)->GetStringUTFChars(env, param, NULL);
	char line[4096];
	snprintf(line, sizeof line, "native notifyOrderNo(%s, %s)", c, p);
	(*env)->ReleaseStringUTFChars(env, code, c);
	(*env)->ReleaseStringUTFChars(env, param, p);
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jobject out = (*env)->GetStaticObjectField(env, system, (*env)->GetStaticFieldID(env, system, "out", "Ljava/io/PrintStream;"));
	jmethodID println = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, out), "println", "(Ljava/lang/String;)V");
	(*env)->CallVoidMethod(env, out, println, (*env)->NewStringUTF(env, line));
	return (*env)->NewStringUTF(env, "");
}
