/*
 * Holds one call's caller, receiver, display name and image, type and direction, with nested
 * CallDetails carrying the call id, token and room name. Public fields and no-argument
 * constructors let it be filled field by field as well as all at once. isVideoCall checks callType
 * against Constants.CallType.VIDEO, and isOutGoing checks callDirection against
 * AudioVideoCallActivity.CallDirection.OUTGOING.
 */
package com.welnero.welnero.twilioAVCall.model;

import com.welnero.welnero.twilioAVCall.constant.Constants;
import com.welnero.welnero.twilioAVCall.view.AudioVideoCallActivity;

/**
 * Simple model class to record calls
 */
public class UserCallModel {

    public String callerId, displayImg, displayName, receiverId, callType;
    public CallDetails callDetails;

    public int callDirection;

    /**
     * Leaves every string null, so callType must be set before isVideoCall is called.
     */
    public UserCallModel() {

    }

    /**
     * Argument order differs from field order (receiverId third, displayName sixth); swapped
     * String arguments still compile.
     */
    public UserCallModel(String callerId, String displayImg, String receiverId, int callDirection, String callType, String displayName, CallDetails callDetails) {
        this.callerId = callerId;
        this.displayImg = displayImg;
        this.receiverId = receiverId;
        this.callDirection = callDirection;
        this.callType = callType;
        this.displayName = displayName;
        this.callDetails = callDetails;
    }

    public boolean isVideoCall() {
        // Throws NullPointerException when callType is null.
        return callType.equals(Constants.CallType.VIDEO) ? true : false;
    }

    /**
     * Call Direction of the current logged in user
     */
    public boolean isOutGoing() {
        // 2 - Outgoing
        return callDirection == AudioVideoCallActivity.CallDirection.OUTGOING ? true : false;
    }

    public static class CallDetails {
        public String token, callId, roomName;

        public CallDetails() {

        }

        public CallDetails(String callId, String token, String roomName) {
            this.callId = callId;
            this.token = token;
            this.roomName = roomName;
        }
    }
}
