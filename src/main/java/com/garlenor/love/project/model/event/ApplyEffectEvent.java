/*
 * Fieldless class, so an instance carries meaning only through its type.
 */
package com.garlenor.love.project.model.event;

public class ApplyEffectEvent {


}
