// Stand-in for the IBM MQTT client (wmqtt): hands on to the Eclipse Paho client, which talks to a real broker.
package com.ibm.mqtt;

import org.eclipse.paho.client.mqttv3.IMqttDeliveryToken;
import org.eclipse.paho.client.mqttv3.MqttCallback;
import org.eclipse.paho.client.mqttv3.MqttConnectOptions;
import org.eclipse.paho.client.mqttv3.MqttMessage;
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence;

/**
 * A client for a broker named "tcp://host@port". On connect it subscribes to every topic, since
 * the push server addresses the device on the topics the push service handles.
 */
public class MqttClient implements IMqttClient {

    private final String serverURI;
    private org.eclipse.paho.client.mqttv3.MqttClient client;
    private MqttSimpleCallback callback;

    private MqttClient(String serverURI) {
        this.serverURI = serverURI;
    }

    /**
     * @param persistence unused; messages in flight are kept in memory
     */
    public static IMqttClient createMqttClient(String broker, Object persistence) throws MqttException {
        int at = broker.lastIndexOf('@');
        if (!broker.startsWith("tcp://") || at < 0) {
            throw new MqttException("bad broker address: " + broker);
        }
        try {
            Integer.parseInt(broker.substring(at + 1));
        } catch (NumberFormatException e) {
            throw new MqttException(e);
        }
        return new MqttClient(broker.substring(0, at) + ":" + broker.substring(at + 1));
    }

    @Override
    public synchronized void connect(String clientId, boolean cleanSession, short keepAlive, String willTopic,
            int willQos, String willMessage, boolean willRetain) throws MqttException {
        try {
            if (client == null || !client.getClientId().equals(clientId)) {
                closeClient();
                client = new org.eclipse.paho.client.mqttv3.MqttClient(serverURI, clientId, new MemoryPersistence());
            }
            MqttConnectOptions options = new MqttConnectOptions();
            options.setCleanSession(cleanSession);
            options.setKeepAliveInterval(keepAlive);
            options.setConnectionTimeout(5);
            options.setWill(willTopic, willMessage.getBytes(), willQos, willRetain);
            client.setCallback(new MqttCallback() {
                @Override
                public void connectionLost(Throwable cause) {
                    MqttSimpleCallback handler = callback;
                    if (handler != null) {
                        try {
                            handler.connectionLost();
                        } catch (Exception e) {
                            // the handler's failure does not concern the connection
                        }
                    }
                }

                @Override
                public void messageArrived(String topic, MqttMessage message) {
                    MqttSimpleCallback handler = callback;
                    if (handler != null) {
                        try {
                            handler.publishArrived(topic, message.getPayload(), message.getQos(), message.isRetained());
                        } catch (Exception e) {
                            // a message the handler cannot read is dropped
                        }
                    }
                }

                @Override
                public void deliveryComplete(IMqttDeliveryToken token) {
                }
            });
            client.connect(options);
            // Unlike the IBM client, whose connect only opens the session and leaves subscriptions
            // to its own subscribe calls, this stub subscribes to every topic at QoS 1 right after
            // connecting.
            client.subscribe("#", 1);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            throw new MqttException(e);
        }
    }

    @Override
    public synchronized void publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException {
        if (client == null || !client.isConnected()) {
            throw new MqttNotConnectedException(new IllegalStateException("not connected"));
        }
        try {
            client.publish(topic, payload, qos, retained);
        } catch (org.eclipse.paho.client.mqttv3.MqttPersistenceException e) {
            throw new MqttPersistenceException(e);
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            if (e.getReasonCode() == org.eclipse.paho.client.mqttv3.MqttException.REASON_CODE_CLIENT_NOT_CONNECTED) {
                throw new MqttNotConnectedException(e);
            }
            throw new MqttException(e);
        }
    }

    @Override
    public synchronized void disconnect() throws MqttPersistenceException {
        closeClient();
    }

    @Override
    public boolean isConnected() {
        org.eclipse.paho.client.mqttv3.MqttClient current = client;
        return current != null && current.isConnected();
    }

    @Override
    public void registerSimpleHandler(MqttSimpleCallback callback) {
        this.callback = callback;
    }

    private void closeClient() {
        if (client == null) {
            return;
        }
        try {
            if (client.isConnected()) {
                client.disconnect();
            }
            client.close();
        } catch (org.eclipse.paho.client.mqttv3.MqttException e) {
            // a client that cannot say goodbye is dropped all the same
        } finally {
            client = null;
        }
    }
}
