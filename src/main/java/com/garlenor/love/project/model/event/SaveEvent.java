/*
 * Holds one int position in a public field; it has a getter but no setter.
 */
package com.garlenor.love.project.model.event;

public class SaveEvent {

    public int position;

    public SaveEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
