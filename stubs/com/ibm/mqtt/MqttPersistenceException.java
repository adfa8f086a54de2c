// Stand-in for the IBM MQTT client's exception for a failure of its message store.
package com.ibm.mqtt;

public class MqttPersistenceException extends MqttException {

    public MqttPersistenceException(Throwable cause) {
        super(cause);
    }
}
