// Stand-in for the IBM MQTT client's callback for arrived messages and a lost connection.
package com.ibm.mqtt;

public interface MqttSimpleCallback {

    void publishArrived(String topic, byte[] payload, int qos, boolean retained) throws Exception;

    void connectionLost() throws Exception;
}
