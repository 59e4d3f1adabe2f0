package com.welnero.welnero.twilioAVCall.model;

/**
 * Body and reply of the token server's POST get-token call (IApiService.getTwilioAccessToken).
 */
public class AccessTokenModel {

    /**
     * Sent as the JSON body. identity is the user the token is issued for.
     */
    public static class Request {
        public String identity, callerId, receiverId, roomName, callType;

        public Request(String identity, String callerId, String receiverId, String roomName, String callType) {
            this.identity = identity;
            this.callerId = callerId;
            this.receiverId = receiverId;
            this.roomName = roomName;
            this.callType = callType;
        }
    }

    /**
     * The reply: {"data": {"busy": false, "accessToken": "...", "roomName": "..."}}.
     */
    public static class Response {
        public Data data;

        public static class Data {
            /** true when the receiver is already in another call; no token is given then. */
            public boolean busy;
            public String accessToken, roomName;
        }
    }
}
