// Stand-in for the live broadcaster SDK's ConnectionError.
package com.galdalio.broadcaster;

public enum ConnectionError {
    CONNECTION_FAILED
}
