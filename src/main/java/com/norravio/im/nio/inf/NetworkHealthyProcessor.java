/*
 * Callbacks for connection status; ChatService.markNetworkStatus chooses one of the three from its
 * status string.
 */
package com.norravio.im.nio.inf;

import com.norravio.im.nio.model.NetworkStatus;

public interface NetworkHealthyProcessor {

    void networkDisConnect(NetworkStatus networkStatus);

    void networkConnect(NetworkStatus networkStatus);

    void establishNetworkConnect(NetworkStatus networkStatus);
}
