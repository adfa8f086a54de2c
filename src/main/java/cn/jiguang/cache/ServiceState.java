package cn.jiguang.cache;

/**
 * Whether the SDK's push service has started in this process.
 */
public final class ServiceState {
    private static final ServiceState instance = new ServiceState();
    private volatile boolean started;

    private ServiceState() {
    }

    public static ServiceState getInstance() {
        return instance;
    }

    public final boolean isStarted() {
        return started;
    }

    public final void setStarted(boolean started) {
        this.started = started;
    }
}
