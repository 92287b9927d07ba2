/*
 * Stand-in for the game engine's native library, which supplies ScoreUtility.getScore. The score
 * the game reached is read from the system property game.score (0 when unset).
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jint JNICALL Java_com_draravex_utils_ScoreUtility_getScore(JNIEnv *env, jclass cls)
{
	jclass system = (*env)->FindClass(env, "java/lang/System");
	jmethodID getProperty = (*env)->GetStaticMethodID(env, system, "getProperty",
			"(Ljava/lang/String;)Ljava/lang/String;");
	jstring value = (*env)->CallStaticObjectMethod(env, system, getProperty,
			(*env)->NewStringUTF(env, "game.score"));
	if (value == NULL)
		return 0;
	const char *chars = (*env)->GetStringUTFChars(env, value, NULL);
	jint score = atoi(chars);
	(*env)->ReleaseStringUTFChars(env, value, chars);
	return score;
}
