// Plain stand-in for the ad SDK's event kinds (com.aerserv.sdk).
package com.aerserv.sdk;

public enum AerServEvent {
    AD_FAILED, VC_READY, VC_REWARDED, VIDEO_START, VIDEO_COMPLETED
}
