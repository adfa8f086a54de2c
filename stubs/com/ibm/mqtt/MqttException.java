// Stand-in for the IBM MQTT client's (wmqtt) checked exception; it carries the Paho client's cause.
package com.ibm.mqtt;

public class MqttException extends Exception {

    public MqttException(String message) {
        super(message);
    }

    public MqttException(Throwable cause) {
        super(cause);
    }
}
