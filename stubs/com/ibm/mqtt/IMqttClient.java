// Stand-in for the IBM MQTT client's (wmqtt) client interface, the members the push service calls.
package com.ibm.mqtt;

public interface IMqttClient {

    void connect(String clientId, boolean cleanSession, short keepAlive, String willTopic, int willQos,
            String willMessage, boolean willRetain) throws MqttException;

    void publish(String topic, byte[] payload, int qos, boolean retained) throws MqttException;

    void disconnect() throws MqttPersistenceException;

    boolean isConnected();

    void registerSimpleHandler(MqttSimpleCallback callback);
}
