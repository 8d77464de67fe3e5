package com.dorraro.changing.life.bangla.quotes_main.quotes_activity;

/**
 * Listener that does nothing when the flow finishes.
 */
public final class NoOpAppCallback implements MyApplication.AdFlowListener {
    /**
     * Holds no state, so one instance can serve every caller.
     */
    @Override public void onFlowFinished() { /* intentionally empty */ }
}
