// Stand-in for the IBM MQTT client's exception for an action that needs a connection.
package com.ibm.mqtt;

public class MqttNotConnectedException extends MqttException {

    public MqttNotConnectedException(Throwable cause) {
        super(cause);
    }
}
