// Plain stand-in for the ad SDK's event listener (com.aerserv.sdk).
package com.aerserv.sdk;

import java.util.List;

public interface AerServEventListener {
    void onAerServEvent(AerServEvent event, List<Object> args);
}
