package com.ironsource.adqualitysdk.sdk.bridge;

public final class AddCallbackTask extends AbstractTask {
    public final SdkConfigImpl config;
    public final UpdateListener listener;

    public AddCallbackTask(SdkConfigImpl sdkConfigImpl, UpdateListener updateListener) {
        config = sdkConfigImpl;
        listener = updateListener;
    }

    /** Registers the listener and notifies it right away if the config is already ready. */
    @Override
    public final void execute() {
        SdkConfigImpl.getListeners(config).add(listener);
        // The listener stays registered after this immediate call, so it also receives later
        // updates.
        if (config.isReady()) {
            listener.onUpdate();
        }
    }

}
