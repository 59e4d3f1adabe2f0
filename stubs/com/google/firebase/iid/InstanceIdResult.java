// Stand-in for Firebase Instance ID's InstanceIdResult: the push token of this install.
package com.google.firebase.iid;

public interface InstanceIdResult {
    String getToken();
}
