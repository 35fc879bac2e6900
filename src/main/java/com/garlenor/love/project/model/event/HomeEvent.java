package com.garlenor.love.project.model.event;

/**
 * Asks the main screen for a tab: 1 the messages, anything else the home tab.
 */
public class HomeEvent {
    public int type;

    /**
     * Any value other than 1, zero included, selects the home tab.
     */
    public HomeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
