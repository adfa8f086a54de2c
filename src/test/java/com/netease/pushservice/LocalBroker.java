/*
 * Gives tests an MQTT broker that they can start and stop around each test. start returns the port
 * that clients must use, and stop shuts down the same Server instance.
 */
package com.netease.pushservice;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

/**
 * A Moquette MQTT broker on 127.0.0.1, on a free port, for the push service to talk to.
 */
public class LocalBroker {

    private final Server server = new Server();

    public int start() throws IOException {
        // Port 0 lets the OS pick a free port. The socket is closed right away so that the broker
        // can bind that port itself.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        int port = free.getLocalPort();
        free.close();
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", String.valueOf(port));
        // The broker opens only a plain TCP listener, lets clients connect without credentials and
        // keeps no state between runs.
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        server.startServer(new MemoryConfig(props));
        return port;
    }

    public void stop() {
        server.stopServer();
    }
}
