/*
 * Starts the audio/video call screen from a received missed-call row, passing the call details
 * serialized as JSON.
 */
package com.welnero.welnero.chatModules.ui.chat

import android.view.View
import com.google.gson.Gson
import com.welnero.welnero.databinding.ItemReceiverMissedCallBinding
import com.welnero.welnero.twilioAVCall.model.UserCallModel
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity

class ReceiverMissedCallFirstClickListener(private val binding: ItemReceiverMissedCallBinding, private val userCallModel: UserCallModel) :
        View.OnClickListener{
    override fun onClick(v: View?) {
        // Gson serializes the UserCallModel given at construction, and the title view is used only
        // for its context.
        AudioVideoCallActivity.start(binding.tvMissedCallTitle.context, Gson().toJson(userCallModel))
    }
}
