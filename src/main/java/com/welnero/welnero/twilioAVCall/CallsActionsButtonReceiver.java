package com.welnero.welnero.twilioAVCall;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;
import com.welnero.welnero.twilioAVCall.constant.Constants;
import com.welnero.welnero.twilioAVCall.helper.TwilioAVRoom;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

/**
 * Receives the End and Accept buttons of the ongoing-call notification (extra "action" = "end" or
 * "accept"). The call screen only listens for its relay broadcast while it is resumed, so this
 * reopens the screen with the action; its onResume sends the action on as the
 * refresh_data_audio_video_intent broadcast, which answers or ends the call. With no call in
 * progress the notification is only removed.
 */
public class CallsActionsButtonReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (TwilioAVRoom.INSTANCE.getNotificationManager() != null) {
            TwilioAVRoom.INSTANCE.getNotificationManager().cancel(1000);
        }
        if (TwilioAVRoom.INSTANCE.getUserCallModel() == null) {
            return;
        }
        Intent callIntent = new Intent(context, AudioVideoCallActivity.class);
        callIntent.putExtra(Constants.Extras.DATA, new Gson().toJson(TwilioAVRoom.INSTANCE.getUserCallModel()));
        callIntent.putExtra(Constants.Extras.ACTION, intent.getStringExtra(Constants.Extras.ACTION));
        // CLEAR_TOP restarts the screen with this intent, so onResume sees the action.
        callIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(callIntent);
    }
}
