package com.netease.pushservice;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;

import java.io.IOException;
import java.util.Properties;

/**
 * A Moquette MQTT broker on 127.0.0.1, on a free port, for the push service to talk to.
 */
public class LocalBroker {

    private final Server server = new Server();

    public int start() throws IOException {
        Properties props = new Properties();
        props.setProperty("host", "127.0.0.1");
        props.setProperty("port", "0");
        props.setProperty("websocket_port", "disabled");
        props.setProperty("allow_anonymous", "true");
        props.setProperty("persistence_enabled", "false");
        server.startServer(new MemoryConfig(props));
        return server.getPort();
    }

    public void stop() {
        server.stopServer();
    }
}
