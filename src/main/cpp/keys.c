/* The native library `keys`: the app's classes read their hidden ad and broadcast ids from it as Base64
   text. This build holds no such ids: each method returns an empty string, so the code runs without them. */
#include <jni.h>

static jstring empty(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_welnero_welnero_WelneRoApp_getAdMobID(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_welnero_welnero_helpers_AdViewHolder_getAdMobUnitID(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_welnero_welnero_adapters_NewsAdapter_getAdMobUnitID(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_welnero_welnero_activities_BroadcasterActivity_getBroadcastApplicationID(JNIEnv *env, jobject self) { return empty(env); }
JNIEXPORT jstring JNICALL Java_com_welnero_welnero_activities_BroadcastPlayerActivity_getBroadcastApplicationID(JNIEnv *env, jobject self) { return empty(env); }
