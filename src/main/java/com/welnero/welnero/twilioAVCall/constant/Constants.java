/*
 * Constants for the audio/video call feature, grouped into nested holders: call type strings,
 * intent extra keys and on-screen call status labels. Top-level members add a mutable foreground
 * flag, an intent name string, a permission request code and a "get-token" string.
 */
package com.welnero.welnero.twilioAVCall.constant;

public class Constants {


    /**
     * UserCallModel.isVideoCall compares a model's callType against VIDEO; any other value, AUDIO
     * included, counts as not video.
     */
    public static class CallType {
        public static final String VIDEO = "video";
        public static final String AUDIO = "audio";
    }

    public static class Extras {
        public static final String ACTION = "action";
        public static final String DATA = "extra_data";
        public static final String START_KEY = "start";
        public static final String CALL_END = "end";
        public static final String CALL_ACCEPT = "accept";

    }

    public static class Action {
        public static final String INCOMING_VIDEO_CALL = "Incoming video call";
        public static final String INCOMING_VOICE_CALL = "Incoming voice call";
        public static final String CONNECTING = "Connecting...";
        public static final String RINGING = "Ringing...";
        public static final String CONTACTING = "Contacting...";
        public static final String BUSY = "Busy";
        public static final String ENDING_CALL = "Ending call...";
        public static final String ERROR = "Error";
    }

    /**
     * Not final, so this is mutable process-wide state that any code can change; it starts as
     * false in each new process.
     */
    public static boolean IS_AV_CALL_VIEW_ALREADY_IN_FOREGROUND = false;
    public static final String REFRESH_DATA_VIDEO_AUDIO_CHAT_INTENT = "refresh_data_audio_video_intent";
    public static final int CAMERA_MIC_PERMISSION_REQUEST_CODE = 12;
    public static final String GET_TOKEN = "get-token";


}
